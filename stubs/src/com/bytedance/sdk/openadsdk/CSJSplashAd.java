// Stand-in for the Pangle (穿山甲) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        // 点击即跳过
        view = AdStandIn.view(context, "穿山甲 开屏广告", () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }

    /**
     * This stub never sends onSplashAdShow or onSplashAdClick, as the real SDK does.
     */
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }
}
