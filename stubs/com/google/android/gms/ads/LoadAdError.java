// Stand-in for the Google Mobile Ads SDK: only what this project calls; it serves no real ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
