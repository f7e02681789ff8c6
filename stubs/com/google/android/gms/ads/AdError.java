// Stand-in for the Google Mobile Ads SDK: only what this project calls; it serves no real ads.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's, this carries no error code or domain.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
