// Stand-in for the Kuaishou (快手) ad and content SDK: plain, no real ads or videos; see stubs/src/standin/AdStandIn.java.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private final int ecpm;
    private AdInteractionListener listener;

    KsFeedAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** 点击即关闭（不感兴趣） */
    public View getFeedView(Context context) {
        return AdStandIn.view(context, "快手 信息流广告", () -> {
            if (listener != null) {
                listener.onDislikeClicked();
            }
        });
    }
}
