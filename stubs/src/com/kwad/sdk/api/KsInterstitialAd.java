// Stand-in for the Kuaishou (快手) ad and content SDK: plain, no real ads or videos; see stubs/src/standin/AdStandIn.java.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsInterstitialAd {
    private final int ecpm;

    KsInterstitialAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.dialog(activity, "快手 插屏广告", () -> { });
    }
}
