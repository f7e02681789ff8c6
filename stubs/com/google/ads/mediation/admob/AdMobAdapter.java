package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK: only what this project calls; it serves no real ads. */
public class AdMobAdapter {
}
