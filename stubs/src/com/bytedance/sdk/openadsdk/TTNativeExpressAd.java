// Stand-in for the Pangle (穿山甲) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIn;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        // 点击即关闭：从容器中移除
        view = AdStandIn.view(context, "穿山甲 原生广告", () -> ((ViewGroup) this.view.getParent()).removeView(this.view));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** 2: opens a page, not a download (4). */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * This stub reports render success with a fixed 375 by 0 size, and never reports a show or
     * click.
     */
    public void render() {
        listener.onRenderSuccess(view, 375, 0);
    }
}
