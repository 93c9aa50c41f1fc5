// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Unlike the real SDK, no video plays here. showAD opens a plain dialog and calls onADShow at
 * once. Closing the dialog gives onReward with an empty map, then onADClose. onADExpose, onADClick
 * and onVideoComplete never come.
 */
public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private final int ecpm = AdStandIn.ecpm("ylh");

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(new AdError());
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    /** Closing the dialog gives the reward first, then the close. */
    public void showAD() {
        AdStandIn.dialog(context, "优量汇 激励视频广告", () -> {
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
        listener.onADShow();
    }

    public void sendWinNotification(Map<String, Object> result) {
    }

    public void sendLossNotification(Map<String, Object> result) {
    }
}
