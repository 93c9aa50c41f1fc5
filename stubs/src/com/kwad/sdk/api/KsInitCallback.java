// Stand-in for the Kuaishou (快手) ad and content SDK: plain, no real ads or videos; see stubs/src/standin/AdStandIn.java.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
