// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onLpClosed();

        void onNoAd(int code, String message, ExpressResponse response);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;

    /**
     * The ad place id is ignored in this stub; the real SDK loads ads for that placement.
     */
    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        int ecpm = AdStandIn.ecpm("bqt");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            } else {
                listener.onNoAd(3040, "no ad", null);
            }
        });
    }
}
