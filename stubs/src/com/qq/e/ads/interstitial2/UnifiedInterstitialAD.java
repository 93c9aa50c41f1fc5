// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIn;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final int ecpm = AdStandIn.ecpm("ylh");

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADReceive();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(new AdError());
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void show() {
        AdStandIn.dialog(activity, "优量汇 插屏广告", listener::onADClosed);
        listener.onADOpened();
    }

    public void sendWinNotification(Map<String, Object> result) {
    }

    public void sendLossNotification(Map<String, Object> result) {
    }

    public void destroy() {
    }
}
