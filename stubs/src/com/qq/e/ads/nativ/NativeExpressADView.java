// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

import standin.AdStandIn;

/** A plain labelled ad view; tapping it is the close. */
public class NativeExpressADView extends TextView {
    /** The ad's material: 1 is a picture, 2 a video. */
    public static class BoundData {
        public int getAdPatternType() {
            return 1;
        }
    }

    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ecpm = ecpm;
        this.listener = listener;
        AdStandIn.style(this, "优量汇 原生广告", () -> listener.onADClosed(this));
    }

    public int getECPM() {
        return ecpm;
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
    }

    public void sendWinNotification(Map<String, Object> result) {
    }

    public void sendLossNotification(Map<String, Object> result) {
    }
}
