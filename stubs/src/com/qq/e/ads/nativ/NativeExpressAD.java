// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Unlike the real SDK, which fetches up to count ads for the given size and position, loadAD here
 * ignores count, ADSize, posId and the video option. It gives one view at stub.ecpm.ylh, or onNoAD
 * at 0.
 */
public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLeftApplication(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> views);

        void onADClicked(NativeExpressADView view);
    }

    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        int ecpm = AdStandIn.ecpm("ylh");
        AdStandIn.later(() -> {
            if (ecpm != 0) {
                listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, ecpm, listener)));
            } else {
                listener.onNoAD(new AdError());
            }
        });
    }
}
