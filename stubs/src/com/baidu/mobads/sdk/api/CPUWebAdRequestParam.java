// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public static class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setCustomUserId(String userId) { return this; }
        public Builder addExtra(String key, String value) { return this; }
        public CPUWebAdRequestParam build() { return new CPUWebAdRequestParam(); }
    }
}
