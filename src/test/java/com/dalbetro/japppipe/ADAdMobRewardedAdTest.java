/*
 * Checks how the rewarded ad loads and shows, judged only by the callbacks it makes and by
 * canShowAd. Each test first launches the app, then builds an ad subclass that records every
 * callback with the deputy value it carries. It drives that ad through setDeputy, setPublisherID,
 * the private requestVideo (called by reflection) and showAd. Then it compares the recorded event
 * list against the expected sequence.
 */
package com.dalbetro.japppipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbetro.minesweeper.MSMainActivityTest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the native engine's part: it creates the ad, calls it, and hears its events. */
@RunWith(RobolectricTestRunner.class)
public class ADAdMobRewardedAdTest {

    /** The native callbacks, recorded with the deputy that they carry. */
    static class EngineAd extends ADAdMobRewardedAd {
        /**
         * Entries stay in call order, so the assertions check order as well as content; each reads
         * like "DidReceiveAd 7".
         */
        final List<String> events = new ArrayList<>();

        /**
         * Each override only records the event and does not call the base version.
         */
        @Override public void adAdMobRewardedAdDidCloseAd(long d) { events.add("DidCloseAd " + d); }
        @Override public void adAdMobRewardedAdDidFailToReceiveAd(long d) { events.add("DidFailToReceiveAd " + d); }
        @Override public void adAdMobRewardedAdDidReceiveAd(long d) { events.add("DidReceiveAd " + d); }
        @Override public void adAdMobRewardedAdDidStartPlaying(long d) { events.add("DidStartPlaying " + d); }
        @Override public void adAdMobRewardedAdUserDidWatchAd(long d) { events.add("UserDidWatchAd " + d); }
    }

    /** As JNI calls it: requestVideo is private. */
    static void requestVideo(ADAdMobRewardedAd ad, boolean personalised) throws Exception {
        // getDeclaredMethod finds the private method, and setAccessible lifts the access check so
        // invoke can call it.
        Method method = ADAdMobRewardedAd.class.getDeclaredMethod("requestVideo", boolean.class);
        method.setAccessible(true);
        method.invoke(ad, personalised);
    }

    @Before
    public void startApp() throws Exception {
        // Launching the app makes its activity the one ADMainActivity.getMainActivity returns
        // before any ad exists.
        MSMainActivityTest.launch();
    }

    @Test
    public void requestVideoLoadsOneAd() throws Exception {
        EngineAd ad = new EngineAd();
        ad.setDeputy(7);

        // With no publisher ID set yet, the request is expected to fail with one
        // DidFailToReceiveAd and leave nothing to show.
        requestVideo(ad, false);
        assertEquals(List.of("DidFailToReceiveAd 7"), ad.events);
        assertFalse(ad.canShowAd());

        ad.setPublisherID("ca-app-pub-1/2");
        // Passing null is expected to keep the earlier ID, as getPublisherID confirms below.
        ad.setPublisherID(null);
        requestVideo(ad, false);
        // The second request comes while an ad is already loaded and is expected to add no event.
        requestVideo(ad, true);

        assertEquals("ca-app-pub-1/2", ad.getPublisherID());
        assertEquals(List.of("DidFailToReceiveAd 7", "DidReceiveAd 7"), ad.events);
        assertTrue(ad.canShowAd());
    }

    @Test
    public void showAdPlaysTheAdAndLoadsTheNext() throws Exception {
        EngineAd ad = new EngineAd();
        ad.setDeputy(7);
        ad.setPublisherID("ca-app-pub-1/2");

        // Nothing is loaded yet, so showAd is expected to do nothing.
        ad.showAd();
        assertTrue(ad.events.isEmpty());

        requestVideo(ad, true);
        ad.showAd();
        ad.showAd();

        // Each showing is expected to start, reward, close and then load the next ad, which is why
        // canShowAd is still true after two showings.
        List<String> played = List.of("DidStartPlaying 7", "UserDidWatchAd 7", "DidCloseAd 7", "DidReceiveAd 7");
        List<String> expected = new ArrayList<>(List.of("DidReceiveAd 7"));
        expected.addAll(played);
        expected.addAll(played);
        assertEquals(expected, ad.events);
        assertTrue(ad.canShowAd());

        // Without a deputy the ad still loads and plays but is expected to send no callbacks.
        EngineAd withoutDeputy = new EngineAd();
        withoutDeputy.setPublisherID("ca-app-pub-1/2");
        requestVideo(withoutDeputy, true);
        withoutDeputy.showAd();
        assertTrue(withoutDeputy.events.isEmpty());
        assertTrue(withoutDeputy.canShowAd());
    }
}
