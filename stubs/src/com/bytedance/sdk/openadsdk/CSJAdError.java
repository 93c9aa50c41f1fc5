// Stand-in for the Pangle (穿山甲) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
