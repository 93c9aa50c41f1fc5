// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

/** The content feed view: a plain label with its channel id. */
public class CpuAdView extends TextView {
    public interface CpuAdViewInternalStatusListener {
        void onLpContentStatus(Map<String, Object> extraInfo);

        void onAdImpression(String id);

        void onAdClick();

        void onContentImpression(String id);

        void onContentClick();

        void onExitLp();

        void loadDataError(String message);
    }

    private final int channelId;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
    }

    public void requestData() {
        setText("百度内容 频道 " + channelId);
        setTextSize(20);
    }
}
