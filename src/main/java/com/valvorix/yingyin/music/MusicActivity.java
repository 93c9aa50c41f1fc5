/*
 * Shows a music web page in a WebView with a back button and, at most once an hour on opening,
 * starts a chain of interstitial ad loads across four ad networks, then shows one ad chosen by
 * price. The csj full-screen video loads on its own and is shown only as a low-price fallback. bqt
 * loads next; whether it loads or fails, it starts ylh, whose result starts ks, whose result calls
 * Bidding. Each step writes its network's eCPM into a field, with 0 for no ad. Bidding compares
 * those values, reports a win or loss to bqt and ylh, then shows a single ad.
 */
package com.valvorix.yingyin.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valvorix.yingyin.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MusicActivity extends AppCompatActivity {

    /**
     * Also used by onKeyDown for page history and torn down in onDestroy.
     */
    private WebView webView;
    // 优量汇广告服务
    private UnifiedInterstitialAD iad;

    // 百度广告服务
    private ExpressInterstitialAd expressInterstitialAd;

    // 快手广告服务
    private KsInterstitialAd mKsInterstitialAd;
    /**
     * Built with sound off when the ks ad loads and passed to showInterstitialAd in Bidding; it
     * stays null until then.
     */
    private KsVideoPlayConfig videoPlayConfig;

    //穿山甲广告服务
    private TTAdNative mTTAdNative;
    private String mCodeId;
    /**
     * Set only once csj reports the video cached. Until then Bidding treats csj as unavailable and
     * cannot fall back to it.
     */
    private TTFullScreenVideoAd mttFullScreenVideoAd;

    private ImageView imageView;

    /**
     * Kept so the anonymous listeners can pass this activity to the show calls.
     */
    private Activity mActivity;

    /**
     * Each price starts at 0 and is overwritten by its network's callback, with 0 meaning no ad.
     * Bidding compares the three as plain integers.
     */
    private int ksecpm=0;// 快手单价
    private int bqtecpm=0;
    private int ylhecpm=0;

    /**
     * Time in ms of the last ad chain, read from preferences; it is 0 when nothing is stored yet.
     */
    private long lastTime ;
    private long nowTime;

    private static final String KEY_DJ_LAST_TIME = "dj";
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long MAX_CLICK_DJ_INTERVAL = 60 * 60 * 1000;
    private SharedPreferences dj_preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);

        mActivity = this;

        imageView = findViewById(R.id.back);
        // The back image closes the activity directly, without stepping back through the page
        // history.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载网址
        webView = findViewById(R.id.dj_music);
        // 允许JavaScript执行
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts keep data in local and session storage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // 设置默认获得焦点
        webView.requestFocus();
        // 设置WebView支持缩放
        webView.getSettings().setSupportZoom(true);
        // 设置UI方面的setting,显示缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());

        WebViewClient webViewClient = new WebViewClient() {
            // 证书错误时拒绝加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // proceeding.
                handler.cancel();
            }
            // 拦截下载等页面，不在WebView中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for these two path prefixes drops those navigations: the WebView
                // does not load them and nothing else opens them. Any other URL returns false and
                // loads in the WebView as usual.
                if (url.startsWith("http://www.36dj.com/e/")){
                    return true;
                } else if (url.startsWith("http://www.36dj.com/down/")){
                    return true;
                } else return false;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadUrl("http://www.36dj.com/");


        nowTime = System.currentTimeMillis();
        // The same key string names both the preferences file and the entry stored in it.
        dj_preferences = getSharedPreferences(KEY_DJ_LAST_TIME, Activity.MODE_PRIVATE);
        lastTime = dj_preferences.getLong(KEY_DJ_LAST_TIME, 0);//返回存储LAST_TIME时默认值为0
        // On first launch lastTime is 0, so the difference exceeds the hour and ads run. Opened
        // again 30 minutes later, the difference is 1,800,000 ms, which is not above 3,600,000, so
        // no ads are loaded.
        if (nowTime - lastTime > MAX_CLICK_DJ_INTERVAL) {
            showAdChaPing();
            // The timestamp is written as soon as the chain starts, not when an ad appears, so a
            // chain that ends with no ad still uses up the hour.
            dj_preferences.edit().putLong(KEY_DJ_LAST_TIME, nowTime).apply();
        }
    }

    private void showAdChaPing() {
        // Both loads start together. csj runs independently and only fills mttFullScreenVideoAd,
        // while bqt begins the priced chain that ends in Bidding.
        csjchaping();
        bqtchaping();
    }

    /**
     * 穿山甲插屏余美
     */
    @SuppressLint("WrongConstant")
    private void csjchaping(){

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mCodeId = "957454827";
        AdSlot adSlot= new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // Only the cached callback acts. An error or the plain load callback leaves
        // mttFullScreenVideoAd null, so csj is then never shown.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Storing the ad makes it available as the fallback in Bidding. showcsjchaping
                // only attaches listeners and does not show it.
                mttFullScreenVideoAd = ad;
                // 展示广告
                showcsjchaping();
            }
        });





    }
    private void showcsjchaping() {
        // Every callback here is empty; the ad is shown from Bidding.
        mttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {}

            @Override
            public void onSkippedVideo() {}
        });

    }

    /**
     * 快手插屏余美
     */
    @SuppressLint("WrongConstant")
    private void kschaping(){

        // The scene is built from a fixed position id, with no other options set.
        KsScene scene =  new KsScene.Builder(13907000005L)
                .build();
        // 加载广告
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed ks load still reaches Bidding, with a ks price of 0 so the other
                // networks can win.
                ksecpm = 0;
                Bidding();
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds) {
                // Only the first ad in the list is used; an empty or null list counts as no bid.
                mKsInterstitialAd = ksInterstitialAds == null || ksInterstitialAds.isEmpty()
                        ? null : ksInterstitialAds.get(0);

                //get eCPM
                ksecpm = mKsInterstitialAd == null ? 0 : mKsInterstitialAd.getECPM();
                // Sound is off for the ks video when it is shown from Bidding.
                videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
                // 竞价
                Bidding();
            }
        });

    }

    /**
     * 百度插屏余美
     */
    private void bqtchaping(){

        // The ad object is kept in a field because Bidding and clientBidding use it after the load
        // completes.
        expressInterstitialAd = new ExpressInterstitialAd(this, "15369475");
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int i, String s) {
                // No ad and a load failure both set 0 and move on to ylh, so the chain continues
                // whatever bqt returns.
                bqtecpm =0;
                // 加载优量汇插屏余美
                ylhchaping();
            }

            @Override
            public void onADLoaded() {
                // An empty or non-numeric level counts as no bid.
                try {
                    // getECPMLevel returns a string, so it is parsed; for example "350" gives 350.
                    bqtecpm = Integer.parseInt(expressInterstitialAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm = 0;
                }
                ylhchaping();

            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onADExposureFailed() {}

            @Override
            public void onAdClick() {}

            @Override
            public void onAdClose() {}

            @Override
            public void onAdFailed(int errorCode, String message) {
                bqtecpm =0;
                ylhchaping();
            }

            @Override
            public void onLpClosed() {}

            @Override
            public void onADExposed() {}

            @Override
            public void onAdCacheFailed() {}

            @Override
            public void onVideoDownloadSuccess() {}

            @Override
            public void onVideoDownloadFailed() {}
        });
        // Every download-window and privacy callback is empty.
        expressInterstitialAd.setDownloadListener(new ExpressInterstitialAd.InterAdDownloadWindowListener() {

            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }

            @Override
            public void onADPermissionShow() {
            }

            @Override
            public void onADPermissionClose() {}

            @Override
            public void onADPrivacyClick() {}

            @Override
            public void onADPrivacyClose() {}
        });

        // Both listeners are set before loading, so they are in place when results arrive.
        expressInterstitialAd.load();

    }

    /**
     * 优量汇插屏余美
     */
    private void ylhchaping(){

        iad = new UnifiedInterstitialAD(this, "6029241554616259", new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // 竞价：快手插屏余美
                kschaping();
                // No ad leaves the ylh price at 0 and still starts ks, so Bidding can run even
                // when ylh fails.
                ylhecpm = 0;
            }

            @Override
            public void onADReceive() {}

            @Override
            public void onVideoCached() {}

            @Override
            public void onRenderSuccess() {
                // 渲染成功后，才可以获取广告ecpm、ecpmLevel。如未获取到ecpm和ecpmLevel，请检查配置
                // 竞价：快手插屏余美
                kschaping();
                ylhecpm = iad.getECPM();
            }

            @Override
            public void onRenderFail() {}

            @Override
            public void onADExposure() {}

            @Override
            public void onADClicked() {}

            @Override
            public void onADClosed() {}

            @Override
            public void onADLeftApplication() {}

            @Override
            public void onADOpened() {}

        });

        // Every video callback is empty.
        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {}

            @Override
            public void onVideoLoading() {}

            @Override
            public void onVideoReady(long l) {}

            @Override
            public void onVideoStart() {}

            @Override
            public void onVideoPause() {}

            @Override
            public void onVideoComplete() {}

            @Override
            public void onVideoError(AdError adError) {}

            @Override
            public void onVideoPageOpen() {}

            @Override
            public void onVideoPageClose() {}
        });

        // Video options are applied before loadAD is called.
        setVideoOption();
        iad.loadAD();
    }

    private void setVideoOption() {
        // The ad video autoplays muted under every network condition.
        VideoOption videoOption =
                new VideoOption.Builder()
                        .setAutoPlayMuted(true)
                        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                        .build();
        iad.setVideoOption(videoOption);
        iad.setMaxVideoDuration(61);
    }


    /**
     * 竞价
     */
    private void Bidding() {
        // Bidding results are reported before showing. Each reports a win only for the network
        // that wins below.
        clientBidding();
        ylhClientBidding();
        // Ties fall through to the later branch. With bqt 300, ylh 300 and ks 0, bqt is not
        // greater than ylh, so ylh is checked against ks and wins. A winner priced under 200 is
        // swapped for the csj video when one is cached: with bqt 150, ylh 100 and ks 0, csj is
        // shown if loaded, otherwise the bqt ad.
        if (bqtecpm > ylhecpm) {
            if (bqtecpm > ksecpm) {
                // 竞价成功，展示bqt插屏余美
                if (bqtecpm < 200 && mttFullScreenVideoAd != null) {
                    //竞价失败，展示 穿山甲插屏余美
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                }else {
                    // Reached when the bqt price is at least 200, or below 200 with no cached csj
                    // video.
                    expressInterstitialAd.show();
                }
            } else {
                // 展示快手插屏余美
                if (ksecpm < 200 && mttFullScreenVideoAd != null) {
                    //竞价失败，展示 穿山甲插屏余美
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else if (mKsInterstitialAd != null) {
                    // The null check covers a failed ks load; in that case nothing is shown.
                    mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
                }
            }
        } else {
            // ylh must beat ks strictly; a tie with ks goes to the ks branch.
            if (ylhecpm > ksecpm) {
                // 展示优量汇插屏余美
                if (ylhecpm < 200 && mttFullScreenVideoAd != null){
                    //竞价失败，展示 穿山甲插屏余美
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else{
                    // Reached when the ylh price is at least 200, or below 200 with no cached csj
                    // video.
                    iad.show();
                }
            } else {
                // 展示快手插屏余美
                if (ksecpm < 200 && mttFullScreenVideoAd != null) {
                    //竞价失败，展示 穿山甲插屏余美
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else if (mKsInterstitialAd != null) {
                    // With every price at 0, control reaches this branch. The csj video is shown
                    // if cached; if ks also failed, nothing is shown.
                    mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
                }
            }
        }
    }

    // 百度插屏余美客户端竞价
    private void clientBidding(){
        // bqt wins as in Bidding: above both the ylh and the ks price.
        boolean bdIsSuccess = bqtecpm > ylhecpm && bqtecpm > ksecpm;
        // On a bqt win, the reported price is the fixed string "1000" rather than bqtecpm, sent
        // with fixed descriptive fields.
        if (bdIsSuccess) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("ecpm", "1000"); // 【必填】客户端判定获胜后的出价金额
            map.put("adn", 2); // 【可选】 AdnId
            map.put("ad_t", 2); // 广告类型
            map.put("ad_n", "优量汇"); // 【可选】 对应联盟名称
            map.put("ad_time",
                    System.currentTimeMillis() / 1000); // 【可选】广告产生时间
            map.put("bid_t", 3);
            map.put("ad_ti", "title");
            BiddingListener listener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isSuccess, String given_price, HashMap<String, Object> baiduParams) {
                }
            };
            // The result listener is empty, so the reply is not used.
            expressInterstitialAd.biddingSuccess(map, listener);
        } else{
            // On a bqt loss, the ylh price is sent as the winning price, whichever network
            // actually won.
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("ecpm", ylhecpm); // 【必填】客户端判定获胜后的出价金额
            map.put("adn", 2); // 【可选】 AdnId
            map.put("ad_t", 2); // 广告类型
            map.put("ad_time", 2);
            map.put("bid_t", 3);
            map.put("is_s", 1);
            map.put("is_c", 1);
            BiddingListener listener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isSuccess, String given_price, HashMap<String, Object> baiduParams) {
                }
            };
            expressInterstitialAd.biddingFail(map, listener);
        }
    }

    // 优量汇插屏余美客户端竞价
    private void ylhClientBidding(){
        // Strictly more than 1000 is needed to win, and ylh winning Bidding. A price of exactly
        // 1000, or any failure that leaves 0, is reported as a loss.
        boolean bdIsSuccess = ylhecpm > 1000 && ylhecpm >= bqtecpm && ylhecpm > ksecpm;
        // Example: ylh 1200, bqt 1200, ks 0 gives a win, since 1200 is above 1000 and the tie with
        // bqt passes the >= test, matching Bidding's tie rule. A ylh price of 300 that wins
        // Bidding still takes the loss path because it is not above 1000.
        if (bdIsSuccess) {
            LinkedHashMap<String, Object> winnerInfo = new LinkedHashMap<>();
            winnerInfo.put(IBidding.EXPECT_COST_PRICE, ylhecpm); // 本次竞胜竞品的的出价
            winnerInfo.put(IBidding.HIGHEST_LOSS_PRICE, 1000); // 优量汇落选时给出的最高分
            iad.sendWinNotification(winnerInfo); // 调用该API通知GDT竞胜结果
        }else {
            // The loss report carries only fixed values and does not include the real winning
            // price.
            LinkedHashMap<String, Object> lossInfo = new LinkedHashMap<>();
            lossInfo.put(IBidding.WIN_PRICE, 1000); // 竞胜的出价
            lossInfo.put(IBidding.LOSS_REASON, 1); // 优量汇竞败原因
            lossInfo.put(IBidding.ADN_ID, "2"); // 竞胜方的ADN ID
            iad.sendLossNotification(lossInfo); // 调用该API，通知GDT竞败结果
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history; only when there is none does it
        // close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            }else{
                // With no history the activity finishes, and the event still passes on to super.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check guards against onDestroy running before the WebView was set up in onCreate.
        if (webView != null){
            // Replaces the page so its scripts and media stop once the activity is gone, then
            // releases the WebView.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
    }
}
