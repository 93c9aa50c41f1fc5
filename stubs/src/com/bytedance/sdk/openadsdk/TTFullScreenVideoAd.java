// Stand-in for the Pangle (穿山甲) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub sends only onAdClose; the real SDK also reports show, completion and skips.
     */
    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.dialog(activity, "穿山甲 全屏视频广告", () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }
}
