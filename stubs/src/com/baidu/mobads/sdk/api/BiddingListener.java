// Stand-in for the Baidu (百度) ad SDK: plain, no real ads; see stubs/src/standin/AdStandIn.java.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> ext);
}
