// Stand-in for the GDT (优量汇) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
