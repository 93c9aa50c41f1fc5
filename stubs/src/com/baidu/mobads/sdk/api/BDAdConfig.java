// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (listener != null) {
            listener.success();
        }
    }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppName(String appName) { return this; }
        /**
         * The app sid is dropped in this stub, while the real SDK needs it to initialise.
         */
        public Builder setAppsid(String appsid) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setWXAppid(String wxAppid) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(listener);
        }
    }
}
