// Stand-in for the Google Mobile Ads SDK: only what this project calls; it serves no real ads.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** Fails for an empty ad unit ID; any other loads an ad at once. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Calls back at once, unlike the SDK's asynchronous load.
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("No ad unit ID was given."));
        } else {
            callback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Plays the ad to its end: shown, reward earned, dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        // Always rewards, unlike a real ad.
        listener.onUserEarnedReward(new RewardItem(1, "reward"));
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
