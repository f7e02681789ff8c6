/*
 * Wraps one Google Mobile Ads rewarded ad: it loads an ad, holds it until it is shown, and reports
 * each load, show, close and reward event to native code through the long handle set by setDeputy.
 * The fields mRewardedVideoAd, isLoading and personalised are shared between the load path
 * (requestVideo and its callbacks) and the show path (showAd and its callbacks). After a dismissal
 * or failed show, the show callbacks request the next ad with the stored personalisation mode.
 * setPublisherID and setDeputy should be called before loading, because the ad unit ID is read
 * when the load starts.
 */
package com.dalbetro.japppipe;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ADAdMobRewardedAd {

    /**
     * Native-side handle passed to every native callback; while it is 0, each callback skips the
     * native call, so no events reach native code.
     */
    protected long _rewardedAdDeputy = 0;
    private static final String LOG_TAG = "ADAdMobRewardedAd";

    public void setDeputy(long rewardedAdDeputy)
    {
        _rewardedAdDeputy = rewardedAdDeputy;
    }

    private RewardedAd mRewardedVideoAd = null;
    private String _publisherID = "";
    /**
     * Last mode passed to requestVideo, reused when an ad is reloaded after it closes or fails to
     * show.
     */
    private boolean personalised = false;

    public void setPublisherID(String publisherID) {
        // A null ID is ignored, so the ID keeps its previous value, which starts as the empty
        // string.
        if (publisherID != null) {
            _publisherID = publisherID;
        }
    }
    public String getPublisherID() {
        return _publisherID;
    }
    /**
     * Set when the load starts on the UI thread and cleared in either load callback.
     */
    public boolean isLoading = false;

    private void requestVideo(final boolean personalised) {
        // No request is made while an ad is held or a load is in flight.
        if (mRewardedVideoAd == null && !isLoading) {
            this.personalised = personalised;
            // The SDK load is started on the main activity's UI thread.
            ADMainActivity.getMainActivity().runOnUiThread(new Runnable() {
                public void run() {
                    isLoading = true;
                    AdRequest.Builder builder = new AdRequest.Builder();

                    // For non-personalised requests, adds the "npa"="1" network extra for the
                    // AdMob adapter.
                    if (personalised == false)
                    {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    }

                    final AdRequest request = builder.build();

                    RewardedAd.load(ADMainActivity.getMainActivity(), getPublisherID(), request, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            ADLog.d(this, LOG_TAG, loadAdError.getMessage());
                            // Clearing both fields lets a later requestVideo start a new load.
                            mRewardedVideoAd = null;
                            isLoading = false;
                            super.onAdFailedToLoad(loadAdError);

                            if (_rewardedAdDeputy != 0) {
                                adAdMobRewardedAdDidFailToReceiveAd(_rewardedAdDeputy);
                            }

                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            ADLog.d(this, LOG_TAG, "onAdLoaded");
                            // The ad is kept here until showAd takes it, which makes canShowAd
                            // true.
                            mRewardedVideoAd = ad;
                            isLoading = false;
                            super.onAdLoaded(ad);

                            if (_rewardedAdDeputy != 0) {
                                adAdMobRewardedAdDidReceiveAd(_rewardedAdDeputy);
                            }

                        }
                    });

                }
            });

        }
    }

    public boolean canShowAd() {
        return mRewardedVideoAd != null;
    }

    public void showAd() {

        // Without a loaded ad, this returns without any native callback.
        if (mRewardedVideoAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }

        // The callback is registered on the ad before show is called, so it receives every
        // full-screen event for this ad.
        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.

                ADLog.d(this, LOG_TAG, "onAdShowedFullScreenContent");

                if (_rewardedAdDeputy != 0) {
                    adAdMobRewardedAdDidStartPlaying(_rewardedAdDeputy);
                }

                Toast.makeText(ADMainActivity.getMainActivity(), "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                ADLog.d(this, LOG_TAG, "onAdFailedToShowFullScreenContent");
                // A failed show is reported to native as a close, and another ad is then
                // requested.
                mRewardedVideoAd = null;
                Toast.makeText(ADMainActivity.getMainActivity(), "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();

                if (_rewardedAdDeputy != 0) {
                    adAdMobRewardedAdDidCloseAd(_rewardedAdDeputy);
                }

                // Loads the next ad, as after a close.
                requestVideo(personalised);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                mRewardedVideoAd = null;
                ADLog.d(this, LOG_TAG, "onAdDismissedFullScreenContent");
                Toast.makeText(ADMainActivity.getMainActivity(), "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();

                if (_rewardedAdDeputy != 0) {
                    adAdMobRewardedAdDidCloseAd(_rewardedAdDeputy);
                }

                // Dismissal also starts the next load, so an ad can be ready for the next showAd
                // call.
                requestVideo(personalised);
            }
        });


        final Activity activityContext = ADMainActivity.getMainActivity();
        OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();

                // Only the handle reaches native code, without the reward amount or type.
                if (_rewardedAdDeputy != 0) {
                    adAdMobRewardedAdUserDidWatchAd(_rewardedAdDeputy);
                }

            }
        };

            // Taken now, so a second call before this runs finds no ad to show.
            final RewardedAd rewardedAd = mRewardedVideoAd;
            mRewardedVideoAd = null;
            ADMainActivity.getMainActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The activity captured above is used for show, which runs on the UI thread.
                    rewardedAd.show(activityContext, rewardListener);
                }
            });
    }

    /**
     * Implemented in native code; each receives the handle set by setDeputy.
     */
    public native void adAdMobRewardedAdDidCloseAd(long rewardedAdDeputy);
    public native void adAdMobRewardedAdDidFailToReceiveAd(long rewardedAdDeputy);
    public native void adAdMobRewardedAdDidLeaveApp(long rewardedAdDeputy);
    public native void adAdMobRewardedAdDidReceiveAd(long rewardedAdDeputy);
    public native void adAdMobRewardedAdDidStartPlaying(long rewardedAdDeputy);
    public native void adAdMobRewardedAdUserDidWatchAd(long rewardedAdDeputy);
}
