// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIn;

/**
 * fetchAdOnly reports an expiry thirty minutes ahead, or onNoAD at eCPM 0. fetchDelay and posId
 * are ignored. showAd adds a plain view that dismisses on tap, with no countdown ticks, exposure
 * or click callbacks, unlike the real SDK.
 */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private final int ecpm = AdStandIn.ecpm("ylh");

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            } else {
                listener.onNoAD(new AdError());
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAd(ViewGroup container) {
        // 点击即跳过
        container.addView(AdStandIn.view(context, "优量汇 开屏广告", listener::onADDismissed));
        listener.onADPresent();
    }

    public void sendWinNotification(Map<String, Object> result) {
    }

    public void sendLossNotification(Map<String, Object> result) {
    }
}
