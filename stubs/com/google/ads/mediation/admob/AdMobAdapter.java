// Stand-in for the Google Mobile Ads SDK: only what this project calls; it serves no real ads.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
