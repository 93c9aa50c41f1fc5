// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify);

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadFailed();

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void playCompletion();
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private final int ecpm = AdStandIn.ecpm("bqt");

    /**
     * The ad place id is ignored in this stub.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed("no ad");
            }
        });
    }

    public String getECPMLevel() {
        return AdStandIn.level("bqt");
    }

    /** Closing the dialog gives the reward first, then the close. */
    public void show() {
        // This stub grants the reward on any close; the real SDK grants it only after enough of
        // the video has played.
        AdStandIn.dialog(context, "百度 激励视频广告", () -> {
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
        listener.onAdShow();
    }

    public void biddingSuccess(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(Map<String, Object> result, BiddingListener biddingListener) {
        biddingListener.onBiddingResult(false, "", new HashMap<>());
    }
}
