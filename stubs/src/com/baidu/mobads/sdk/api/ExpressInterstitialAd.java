// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class ExpressInterstitialAd {
    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }

    private final Context context;
    private final int ecpm = AdStandIn.ecpm("bqt");
    private ExpressInterstitialListener listener;

    /**
     * The ad place id is ignored in this stub; the real SDK loads ads for that placement.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This stub drops the download listener, so none of its window events are ever sent.
     */
    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void load() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADLoaded();
            } else {
                listener.onNoAd(3040, "no ad");
            }
        });
    }

    public String getECPMLevel() {
        return AdStandIn.level("bqt");
    }

    public void show() {
        AdStandIn.dialog(context, "百度 插屏广告", listener::onAdClose);
        listener.onADExposed();
    }

    public void biddingSuccess(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(false, "", new HashMap<>());
    }
}
