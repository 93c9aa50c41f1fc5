// Stand-in for the Kuaishou (快手) ad and content SDK: plain, no real ads or videos; see stubs/src/standin/AdStandIn.java.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/** Ads fill at stub.ecpm.ks (0: the error callback); content pages always load. */
public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    /**
     * Unlike the real SDK, which fetches ads over the network, each load here reads stub.ecpm.ks
     * when called and posts its answer to the main thread. It gives a one-item list at that eCPM
     * whatever the scene asked for, or, at 0, onError with a fixed code.
     */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        int ecpm = AdStandIn.ecpm("ks");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(ecpm));
            } else {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        int ecpm = AdStandIn.ecpm("ks");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(ecpm)));
            } else {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        int ecpm = AdStandIn.ecpm("ks");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(ecpm)));
            } else {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        int ecpm = AdStandIn.ecpm("ks");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(ecpm));
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            } else {
                listener.onError(40003, "no ad");
            }
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage("快手 内容页", scene.posId);
    }

    public KsContentPage loadFeedPage(KsScene scene) {
        return new KsContentPage("快手 滑滑流", scene.posId);
    }

    public KsContentPage loadHorizontalPlayFeedPage(KsScene scene) {
        return new KsContentPage("快手 横版视频", scene.posId);
    }
}
