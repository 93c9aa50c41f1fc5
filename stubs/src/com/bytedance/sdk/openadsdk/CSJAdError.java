// Stand-in for the Pangle (穿山甲) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
