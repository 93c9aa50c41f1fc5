// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onRenderSuccess();

    void onRenderFail();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onNoAD(AdError adError);

    void onADOpened();
}
