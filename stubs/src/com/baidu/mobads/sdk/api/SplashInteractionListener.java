// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdDismissed();

    void onAdFailed(String errorCode);

    void onLpClosed();

    void onAdClick();

    void onAdPresent();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdExposed();

    void onADLoaded();

    void onAdSkip();
}
