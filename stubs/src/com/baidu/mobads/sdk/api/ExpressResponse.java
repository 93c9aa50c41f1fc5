// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    private final View view;
    private ExpressInteractionListener interactionListener;
    private ExpressCloseListener closeListener;

    ExpressResponse(Context context) {
        // 点击即关闭
        view = AdStandIn.view(context, "百度 原生广告", () -> {
            if (closeListener != null) {
                closeListener.onAdClose(this);
            }
        });
    }

    public String getECPMLevel() {
        return AdStandIn.level("bqt");
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * This stub drops the dislike listener, so no dislike events are ever sent.
     */
    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        this.closeListener = listener;
    }

    public void render() {
        // This stub reports render success with a fixed 375 by 0 size; the real SDK reports the
        // rendered ad's size, or a failure.
        interactionListener.onAdRenderSuccess(view, 375, 0);
    }

    public View getExpressAdView() {
        return view;
    }

    public void biddingSuccess(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(false, "", new HashMap<>());
    }
}
