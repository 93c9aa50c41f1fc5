// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class SplashAd {
    public interface SplashAdDownloadDialogListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyLpShow();

        void onADPrivacyLpClose();

        void onADFunctionLpShow();

        void onADFunctionLpClose();
    }

    private final Context context;
    private final SplashInteractionListener listener;
    private final int ecpm = AdStandIn.ecpm("bqt");

    /**
     * The ad place id is ignored in this stub; the real SDK loads ads for that placement.
     */
    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * This stub drops the download dialog listener, so none of its events are ever sent.
     */
    public void setDownloadDialogListener(SplashAdDownloadDialogListener listener) {
    }

    public void load() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADLoaded();
            } else {
                listener.onAdFailed("no ad");
            }
        });
    }

    public String getECPMLevel() {
        return AdStandIn.level("bqt");
    }

    public void show(ViewGroup container) {
        // 点击即跳过
        container.addView(AdStandIn.view(context, "百度 开屏广告", listener::onAdDismissed));
        listener.onAdPresent();
    }

    public void biddingSuccess(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(false, "", new HashMap<>());
    }
}
