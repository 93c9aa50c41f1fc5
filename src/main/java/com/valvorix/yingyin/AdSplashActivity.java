/*
 * Runs the launch splash: a privacy-consent gate, then a chain of splash-ad requests to several ad
 * SDKs whose prices are compared before one ad is shown or the app moves on to MainActivity.
 * Requests run one after another through callbacks: csjSplashAd keeps its view aside and calls
 * ylhSplashAd, which calls ksSplashAd, which calls Bidding; bqtSplashAd likewise hands off to
 * ylhSplashAd. The bqt, ylh and ks steps store their eCPM in fields (0 on failure), and Bidding
 * reads those fields to pick a winner, falling back to the kept csj view for low prices. The chain
 * starts only when an ACTION_I_CHANGED broadcast with KS_SDK_value 1 reaches the receiver
 * registered in onCreate, and close, skip or error callbacks of the shown ad end in
 * GoToMainActivity.
 */
package com.valvorix.yingyin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.valvorix.yingyin.csj.UIUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AdSplashActivity extends AppCompatActivity {
    private static final String PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted";

    private View view;
    private SplashAD splashAD;
    private ViewGroup ylhContainer;

    private SplashAd splashAd;
    private FrameLayout splashcontainer;

    private View ksView;
    private ViewGroup ksContainer;

    /**
     * eCPM of each network's loaded ad, read by Bidding and the report methods; 0 means no ad or a
     * failed request, so it loses every strict comparison.
     */
    private int ksecpm = 0;
    private int bqtecpm = 0;
    private int ylhecpm = 0;

    /**
     * Holds the csj ad view once it has loaded; while it is null, Bidding cannot use csj as the
     * low-price fallback.
     */
    private View splashView = null;
    private FrameLayout csjContainer;

    private long fetchSplashADTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);
        view = findViewById(R.id.huanyingye);
        // 判断用户是否已同意隐私政策
        if (!isPrivacyPolicyAccepted()) {
            showPrivacyPolicyDialog();
        } else {
            // Consent is already stored, so this sends the same ACTION_YES_CHANGED broadcast that
            // the dialog's agree button sends, giving listeners one signal either way.
            Intent intent1 = new Intent("ACTION_YES_CHANGED");
            // 添加一个额外的数据
            intent1.putExtra("YINSI_YES_value", 1);
            // 发送广播
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1);
        }
        // Registered on both paths; nothing in this class calls loadSplashAd except this receiver,
        // so the ad chain waits for its broadcast.
        LocalBroadcastManager.getInstance(AdSplashActivity.this).registerReceiver(receiver, new IntentFilter("ACTION_I_CHANGED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later start's broadcast must not load ads on this finished splash.
        LocalBroadcastManager.getInstance(AdSplashActivity.this).unregisterReceiver(receiver);
    }

    /**
     * Entry point of the ad chain; it starts with the csj request, which then drives ylh, ks and
     * Bidding in turn.
     */
    public void loadSplashAd(){
        csjSplashAd();
    }

    //获取百度开屏广告
    private void bqtSplashAd() {
        splashcontainer = this.findViewById(R.id.splash_container);
        // Load and failure both continue to ylhSplashAd, with bqtecpm set from the ad or reset to
        // 0, while dismissal, landing-page close and cache failure leave for MainActivity.
        splashAd = new SplashAd(this, "15369474", new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                GoToMainActivity();
            }

            @Override
            public void onAdFailed(String errorCode) {
                bqtecpm = 0;
                ylhSplashAd();
            }

            @Override
            public void onLpClosed() {
                GoToMainActivity();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {
                GoToMainActivity();
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onADLoaded() {
                //获取eCPM
                // An empty or non-numeric level counts as no bid.
                try {
                    bqtecpm = Integer.parseInt(splashAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm = 0;
                }
                ylhSplashAd();
            }

            @Override
            public void onAdSkip() {

            }
        });
        splashAd.setDownloadDialogListener(new SplashAd.SplashAdDownloadDialogListener() {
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
            public void onADPermissionClose() {
            }

            @Override
            public void onADPrivacyLpShow() {

            }

            @Override
            public void onADPrivacyLpClose() {

            }

            @Override
            public void onADFunctionLpShow() {

            }

            @Override
            public void onADFunctionLpClose() {

            }
        });
        // This only fetches the ad; it is displayed later by splashAd.show inside Bidding, and
        // only if bqt wins.
        splashAd.load();
    }

    //获取优量汇广告
    private void ylhSplashAd() {
        ylhContainer = this.findViewById(R.id.splash_container);
        fetchSplashADTime = System.currentTimeMillis();
        // fetchAdOnly below loads without displaying, and Bidding later calls showAd on
        // ylhContainer; both outcomes continue to ksSplashAd, recording ylhecpm or 0, with 3000 ms
        // passed as the fetch wait.
        splashAD = new SplashAD(this, "2009947524611247", new SplashADListener() {
            @Override
            public void onADDismissed() {
                GoToMainActivity();
            }

            @Override
            public void onNoAD(AdError adError) {
                ylhecpm = 0;
                ksSplashAd();
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                ylhecpm = splashAD.getECPM();
                ksSplashAd();
            }
        }, 3000);
        splashAD.fetchAdOnly();
    }

    //获取快手广告
    public void ksSplashAd() {
        // ks is the last request in the chain, so both its error and load callbacks end in
        // Bidding; on error ksecpm is set to 0 so ks cannot win.
        KsScene scene = new KsScene.Builder(13907000001L)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                ksecpm = 0;
                Bidding();
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(final KsSplashScreenAd ad) {
                //获取eCPM
                ksecpm = ad.getECPM();
                // addView must run before Bidding, because Bidding may add ksView to ksContainer
                // and both fields are set there.
                addView(ad);
                Bidding();
            }
        });
    }

    /**
     * Builds the ks view and clears the shared splash_container but does not attach the view;
     * Bidding attaches it if ks wins.
     */
    private void addView(KsSplashScreenAd ad) {
        if (isFinishing()) {
            GoToMainActivity();
        }
        ksView = ad.getView(this, mInteractionListener);
        ksContainer = findViewById(R.id.splash_container);
        ksContainer.removeAllViews();
        // 设置布局参数为 MATCH_PARENT
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ksView.setLayoutParams(params);
    }

    /**
     * The ks ad's show error, finish and skip events all move on to MainActivity; the other events
     * are ignored.
     */
    private final KsSplashScreenAd.SplashScreenAdInteractionListener mInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public void onAdShowError(int code, String msg) {
            GoToMainActivity();
        }

        @Override
        public void onAdShowStart() {

        }

        @Override
        public void onAdShowEnd() {
            GoToMainActivity();
        }

        @Override
        public void onSkippedAd() {
            GoToMainActivity();
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onDownloadTipsDialogCancel() {

        }
    };

    /**
     * Requests the csj splash at full-screen size; csj reports no price here, so success and
     * failure both move on to ylhSplashAd, and a loaded view serves only as Bidding's fallback.
     */
    private void csjSplashAd() {
        csjContainer = this.findViewById(R.id.splash_container);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight;

        int widthPixels = UIUtils.getScreenWidthInPx(this);
        int heightPixels = UIUtils.getScreenHeight(this);

        // Screen height arrives in pixels while the express size wants dp, so it is converted; the
        // width helper already returns dp.
        expressViewHeight = UIUtils.px2dip(this,heightPixels);

        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("889089196")
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .build();
        //请求广告，加载成功后再请求优量汇广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // showSplashAd must run first so that splashView is set before the chain reaches
                // Bidding.
                showSplashAd(ad);
                ylhSplashAd();

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                ylhSplashAd();
            }
        }, 3000);
    }

    /**
     * Stores the csj view without attaching it and clears splash_container; its close callback
     * leads to MainActivity.
     */
    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                GoToMainActivity();
            }
        });
        //获取SplashView，竞价结束后再添加到容器中
        splashView = ad.getSplashView();
        csjContainer.removeAllViews();
    }

    /**
     * Hides the welcome view, reports the ylh outcome, then shows the network with the highest
     * eCPM, with ties going to ylh over bqt and to ks over either; if the winner's eCPM is under
     * 100 and a csj view exists, that view is shown instead. Example: bqt 0, ylh 80, ks 50 with a
     * csj view shows csj, and the same prices without one show ylh via showAd.
     */
    private void Bidding(){
        view.setVisibility(View.GONE);
        ylhClientBidding();
        if (bqtecpm > ylhecpm){
            if (bqtecpm > ksecpm){
                if (bqtecpm < 100 && splashView != null){
                    csjContainer.addView(splashView);
                }else {
                    splashAd.show(splashcontainer);
                }
            }else {
                if (ksecpm < 100 && splashView != null){
                    csjContainer.addView(splashView);
                }else {
                    ksContainer.addView(ksView);
                }
            }
        }else {
            if (ylhecpm > ksecpm){
                if (ylhecpm < 100 && splashView != null){
                    csjContainer.addView(splashView);
                }else {
                    splashAD.showAd(ylhContainer);//展示开屏广告
                }
            }else {
                // All three prices at 0 land here: a csj view is shown if one exists, otherwise
                // ksecpm 0 means no ad and the app goes straight to MainActivity.
                if (ksecpm < 100 && splashView != null){
                    csjContainer.addView(splashView);
                }else {
                    if (ksecpm == 0){
                        GoToMainActivity();
                    }else {
                        ksContainer.addView(ksView);
                    }
                }
            }
        }
    }

    /**
     * Reports to SplashAd whether bqtecpm beat ylhecpm and ksecpm, as in Bidding.
     */
    private void clientBidding() {
        // 客户端竞价需要自己维护竞价流程
        boolean isWin = bqtecpm > ylhecpm && bqtecpm > ksecpm;
        // The win report sends a fixed string ecpm of 800, while the loss report sends ylhecpm as
        // the price.
        if (isWin) {
            // 百度出价更高时，通知百度竞价成功
            LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("ecpm", "800");
            m.put("adn", 2);
            m.put("ad_t", 2);
            m.put("ad_n", "优量汇");
            m.put("ad_time", System.currentTimeMillis() / 1000);   // 竞价时间戳（秒）
            m.put("bid_t", 3);
            m.put("ad_ti", "title");
            splashAd.biddingSuccess(m, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean biddingSucced, String reportUrl, HashMap<String, Object> extData) {
                }
            });
        } else {
            // 否则通知百度竞价失败
            LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("ecpm", ylhecpm);
            m.put("adn", 2);
            m.put("ad_t", 2);
            m.put("ad_time", 2);
            m.put("bid_t", 3);
            m.put("is_s", 1);
            m.put("is_c", 1);
            splashAd.biddingFail(m, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean biddingSucced, String reportUrl, HashMap<String, Object> extData) {
                }
            });
        }
    }

    /**
     * A win needs ylhecpm strictly above 800, so exactly 800 counts as a loss, and ylh winning
     * Bidding: at least bqtecpm and above ksecpm. The win report gives 800 as the highest losing
     * price, and the loss report gives 800 as the winning price.
     */
    private void ylhClientBidding() {
        // Example: ylh 900, bqt 900, ks 500 counts as a win because a tie with bqt is allowed, but
        // ylh 900, ks 900 is a loss because ks must be strictly lower.
        boolean isWin = ylhecpm > 800 && ylhecpm >= bqtecpm && ylhecpm > ksecpm;
        if (isWin) {
            LinkedHashMap<String, Object> m = new LinkedHashMap<>();
            m.put(IBidding.EXPECT_COST_PRICE, ylhecpm);
            m.put(IBidding.HIGHEST_LOSS_PRICE, 800);
            // 优量汇竞胜，发送 win notification
            splashAD.sendWinNotification(m);
        } else {
            LinkedHashMap<String, Object> m = new LinkedHashMap<>();
            m.put(IBidding.WIN_PRICE, 800);
            m.put(IBidding.LOSS_REASON, 1);
            m.put(IBidding.ADN_ID, "2");
            // 发送 loss notification
            splashAD.sendLossNotification(m);
        }
    }

    /**
     * Reacts only to ACTION_I_CHANGED; a missing KS_SDK_value reads as 0, so only an explicit 1
     * starts the ads.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_I_CHANGED")) {
                int ks_sdk_value = intent.getIntExtra("KS_SDK_value", 0);
                if (ks_sdk_value == 1) {
                    loadSplashAd();
                }
            }
        }
    };

    /**
     * Every exit from the splash ends here; finish removes the splash from the back stack, so
     * going back from MainActivity does not return to it.
     */
    private void GoToMainActivity(){
        Intent intent=new Intent(AdSplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 禁用返回键和Home键, 直接return true
            return true;
        }
        // 其他按键仍然有效
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing key reads as false, so the consent dialog appears until agree has been tapped
     * once.
     */
    private boolean isPrivacyPolicyAccepted() {
        // 从SharedPreferences读取标志
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PRIVACY_POLICY_ACCEPTED, false);
    }

    private void showPrivacyPolicyDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        // Not cancelable, so the dialog closes only through the agree or decline control.
        dialog.setCancelable(false);
        dialog.show();

        View dialogView = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        WebView mwebview = dialogView.findViewById(R.id.yinsi);
        mwebview.getSettings().setJavaScriptEnabled(true);                           //支持js
        mwebview.loadUrl("file:///android_asset/privacypolicy.html");
        Button yes = dialogView.findViewById(R.id.yes);
        TextView no = dialogView.findViewById(R.id.no);
        // 用户点击了同意，标记为已同意隐私政策
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用SharedPreferences来异步存储标志
                PreferenceManager.getDefaultSharedPreferences(getApplication())
                        .edit()
                        .putBoolean(PRIVACY_POLICY_ACCEPTED, true)
                        .apply();
                dialog.dismiss();
                // After saving the flag, this sends the same broadcast as the already-accepted
                // path in onCreate.
                Intent intent1 = new Intent("ACTION_YES_CHANGED");
                // 添加一个额外的数据
                intent1.putExtra("YINSI_YES_value", 1);
                // 发送广播
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole process, so nothing further in the app runs without
                // consent.
                System.exit(0);
            }
        });
    }

}
