/*
 * Inflates a page of tiles, most of which open another activity, and gates three of them through a
 * teen-mode flag in SharedPreferences and a fourth through MyApplication; two password dialogs
 * switch that flag on or off. It also fills native_container with one native ad, and on a button
 * tap shows one rewarded video, picking the source by comparing eCPM bids. Each auction is a
 * callback chain: the bqt load's result starts ylh, whose result starts ks, whose result calls
 * Bidding or jiliBidding. The csj load runs beside the chain and is used as a fallback only if it
 * has finished by the time the chain ends. The bids and loaded ad objects live in fields shared by
 * all these callbacks, so each round overwrites the one before.
 */
package com.valvorix.yingyin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valvorix.yingyin.JingQu.JingQuActivity;
import com.valvorix.yingyin.caipu.CaiPuActivity;
import com.valvorix.yingyin.exoplayer.ReWuActivity;
import com.valvorix.yingyin.music.MusicActivity;
import com.valvorix.yingyin.xingzuo.XingZuoActivity;
import com.valvorix.yingyin.xinwen.XinWenActivity;
import com.valvorix.yingyin.youjia.YouJiaActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WodeFragment extends Fragment {

    /**
     * Created anew by each ylhNativeAd call; the view it loads is kept separately in
     * nativeExpressADView.
     */
    private NativeExpressAD nativeExpressAD;
    private RewardVideoAD rewardVideoAD;
    /**
     * The ylh native view from the latest load. A new load destroys the old one first, Bidding
     * renders it and adds it to mContainer when ylh wins, and onDestroy destroys it.
     */
    private NativeExpressADView nativeExpressADView;
    private BaiduNativeManager mBaiduNativeManager;
    /**
     * Baidu reward ad of the current reward round; jiliclientBidding reports the auction result to
     * it and jiliBidding may show it.
     */
    private RewardVideoAd rewardVideoAd;
    private KsFeedAd ksFeedAd;
    private KsRewardVideoAd ksRewardVideoAd;
    private KsVideoPlayConfig videoPlayConfig;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * native_container from the layout. Every native source ends up here, and most Bidding
     * branches clear it before adding their view.
     */
    private ViewGroup mContainer;
    /**
     * Native-round bids, written by the bqt, ylh and ks callbacks before Bidding compares them. A
     * failed load resets its own source to 0, so a bid from an earlier round cannot win again.
     */
    private int ksecpm=0,bqtecpm=0,ylhecpm=0;
    /**
     * Reward-round bids, compared by jiliBidding against a csj threshold of 300 instead of the 100
     * used for native ads.
     */
    private int ksecpm_jili=0,bqtecpm_jili=0,ylhecpm_jili=0;
    List<ExpressResponse> nrAdList = new ArrayList<>();
    /**
     * First Baidu response of the latest native load. Its ECPM level becomes bqtecpm, and
     * clientBidding and renderExpressResponses use it when bqt wins.
     */
    private ExpressResponse expressResponse;
    /**
     * csj native ad stored by csjNativeAd. It stays null until that load succeeds, and Bidding
     * renders it in place of any winner whose bid is under 100.
     */
    private TTNativeExpressAd mTTAd = null;
    private View tupian,caipu,yinyue,jingcai,yinsi,fankui,jingqu,qingshaonian,youjia,xingzuo,xinwen;
    private ImageButton rewu,meinv;
    private Button button_jili;
    private Switch dingxiang;
    /**
     * Boxed teen-mode flag, read from qingshaonian_preferences on each gated tap. showQueRen
     * unboxes it, so showQueRen must only run after showQingShaoNian has set it.
     */
    private Boolean qing_open;
    /**
     * mima holds the text typed in the password dialog; mima_value holds the stored password, read
     * when that dialog opens.
     */
    private String mima,mima_value;
    private View adView;
    private View ks_adView;
    private SharedPreferences qingshaonian_preferences,mima_preferences;
    /**
     * Each key also names its own preferences file, as opened in onCreateView.
     */
    private static final String KEY_QING_OPEN="key_qing_open";
    private static final String KEY_MIMA="key_mima";
    /**
     * Inflates the layout, opens both preference files, starts the native auction and wires every
     * tile. getActivity() is used without a check, so this must run while the fragment is
     * attached.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_wode, container,false);
        mContainer=mView.findViewById(R.id.native_container);
        qingshaonian_preferences=getActivity().getSharedPreferences(KEY_QING_OPEN, Context.MODE_PRIVATE);
        mima_preferences=getActivity().getSharedPreferences(KEY_MIMA, Context.MODE_PRIVATE);
        // Runs on every view creation, so a recreated view starts a new native auction. mContainer
        // must already be set above, because the chain's callbacks add their views into it.
        loadNativeAd();
        button_jili=mView.findViewById(R.id.ad_jili);
        button_jili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the csj load and the bqt, ylh, ks chain. A video appears only after that
                // chain ends in jiliBidding, which is why the toast says only that it is loading.
                loadRewardAd();
                Toast.makeText(getActivity(),"小视频正在加载中",Toast.LENGTH_SHORT).show();
            }
        });
        tupian=mView.findViewById(R.id.pic);
        tupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap rather than cached, so a flag changed in the dialogs takes
                // effect at once.
                qing_open=qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);
                if (qing_open){
                    Toast.makeText(getActivity(),"已开启青少年保护模式，当前频道受限",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(getContext(), PicActivity.class);
                    startActivity(intent);
                }
            }
        });
        yinsi=mView.findViewById(R.id.yinsizhengce);
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), YinsiActivity.class);
                startActivity(intent);
            }
        });
        fankui=mView.findViewById(R.id.fankui);
        fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), FankuiActivity.class);
                startActivity(intent);
            }
        });
        qingshaonian=mView.findViewById(R.id.qingshaonian);
        qingshaonian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first teen-mode dialog; its link leads on to the password dialog in
                // showQueRen.
                showQingShaoNian();
            }
        });
        xingzuo=mView.findViewById(R.id.xingzuo);
        xingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), XingZuoActivity.class);
                startActivity(intent);
            }
        });
        youjia=mView.findViewById(R.id.youjia);
        youjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), YouJiaActivity.class);
                startActivity(intent);
            }
        });
        jingqu=mView.findViewById(R.id.jingqu);
        jingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), JingQuActivity.class);
                startActivity(intent);
            }
        });
        caipu=mView.findViewById(R.id.caipu);
        caipu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), CaiPuActivity.class);
                startActivity(intent);
            }
        });
        yinyue=mView.findViewById(R.id.dj_yinyue);
        yinyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(getContext(), MusicActivity.class);
               startActivity(intent);
            }
        });
        rewu=mView.findViewById(R.id.rewu);
        rewu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the pic tile, read again from preferences on each tap.
                qing_open=qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);
                if (qing_open){
                    Toast.makeText(getActivity(),"已开启青少年保护模式，当前频道受限",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(getContext(), ReWuActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The switch only shows a toast; its state is not saved anywhere in this code.
        dingxiang=mView.findViewById(R.id.dingxiang);
        dingxiang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    Toast.makeText(getActivity(),"定向推送已启用",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity(),"定向推送已关闭",Toast.LENGTH_SHORT).show();
                }
            }
        });
        meinv=mView.findViewById(R.id.meinv);
        meinv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate, opening the same PicActivity as the pic tile.
                qing_open=qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);
                if (qing_open){
                    Toast.makeText(getActivity(),"已开启青少年保护模式，当前频道受限",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(getContext(), PicActivity.class);
                    startActivity(intent);
                }
            }
        });
        jingcai=mView.findViewById(R.id.jingcai);
        jingcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag from MyApplication rather than from qingshaonian_preferences;
                // this local Boolean shadows the qing_open field.
                Boolean qing_open=MyApplication.getInstance().getQingShaoNianValue();
                if (qing_open){
                    Toast.makeText(getActivity(),"已开启青少年保护模式，当前频道受限",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(getContext(), JingCaiShiPinActivity.class);
                    startActivity(intent);
                }
            }
        });
        xinwen=mView.findViewById(R.id.xinwen);
        xinwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), XinWenActivity.class);
                startActivity(intent);
            }
        });
        return mView;
    }

    /**
     * Starts the csj and bqt loads together. Only the bqt chain ends in Bidding, so mTTAd counts
     * as a fallback only if csj has loaded before that chain finishes.
     */
    private void loadNativeAd(){
        csjNativeAd();
        bqtNativeAd();
    }
    /**
     * Same split as loadNativeAd: csj loads beside the chain, and the bqt chain ends in
     * jiliBidding.
     */
    private  void loadRewardAd(){
        csjRewardAd();
        bqtRewardAd();
    }


    /**
     * 创建广告实例，提供所需参数
     */
    private void bqtNativeAd() {
        String AD_PLACE_ID="YOUR_BAIDU_NATIVE_PLACE_ID";
        // A new manager is created on each call, so each round makes its own request with the
        // parameters built below.
        mBaiduNativeManager = new BaiduNativeManager(getActivity(), AD_PLACE_ID);
        // 参数构造
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category","一级分类/二级分类")
                .addExtra("page_content_label","标签1/标签2/标签3")
                .addExtra("fav_book","这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1","测试一级目录，001")

                .addExtra("page_chptr_num","12345")
                .addExtra("page_series_stat", "0")

                .addExtra("page_author_id","123456")
                .addExtra("page_ctnts_l2","测试二级目录，2000")

                .addCustExt("cust_Key_这是key","cust_Value_这是Value"+System.currentTimeMillis())
                .addCustExt("AAAAAAA","aaaaaa")
                .addCustExt("page_title","真测试书名").build();
        // Only onNativeLoad, onNoAd and onNativeFail continue the chain to ylhNativeAd; no other
        // callback here does.
        BaiduNativeManager.ExpressAdListener listener=new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                // 取返回列表中的第一条广告参与竞价
                nrAdList.addAll(list);
                // nrAdList is not cleared on a new load; entries leave only on dislike or close.
                expressResponse = list.get(0);
                // An empty or non-numeric level counts as no bid.
                try {
                    // Example: a level of "350" gives bqtecpm 350, which beats a ylh bid of 300 in
                    // Bidding.
                    bqtecpm=Integer.parseInt(expressResponse.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm=0;
                }
               ylhNativeAd();
            }

            @Override
            public void onLpClosed() {

            }
            @Override
            public void onNoAd(int i, String s, ExpressResponse expressResponse) {
                bqtecpm=0;
               ylhNativeAd();
            }

            @Override
            public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
                bqtecpm=0;
               ylhNativeAd();
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        };

        // Each of the three chaining callbacks sets bqtecpm before calling ylhNativeAd, so the
        // later steps see this round's bqt bid.
        mBaiduNativeManager.loadExpressAd(requestParameters, listener);
    }
    /**
     * 渲染广告
     */
    private void renderExpressResponses(final ExpressResponse expressResponse, final ViewGroup adContainer) {

        // Called from Bidding only when bqt wins. The view is added only when the SDK reports
        // render success, so if rendering fails the container keeps whatever it held.
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdUnionClick() {

            }
            @Override
            public void onAdRenderSuccess(View view, float v, float v1) {
                // Stored in adView; the close listener later removes the view by asking the
                // response for it again.
                adView= expressResponse.getExpressAdView();
                adContainer.addView(adView);
            }

            @Override
            public void onAdRenderFail(View view, String s, int i) {
            }

        });
        expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {

            @Override
            public void onDislikeWindowShow() {
            }

            @Override
            public void onDislikeItemClick(String s) {
                // Dislike only drops the response from nrAdList; its view stays in the container
                // until a close.
                nrAdList.remove(expressResponse);
            }

            @Override
            public void onDislikeWindowClose() {
            }
        });
        expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
            @Override
            public void onAdClose(ExpressResponse expressResponse) {
                // Uses the response passed to the callback, which shadows the outer parameter, and
                // removes both its list entry and its view.
                nrAdList.remove(expressResponse);
                if (adContainer != null) {
                    adContainer.removeView(expressResponse.getExpressAdView());
                }
            }
        });

        // 开始渲染view
        expressResponse.render();
    }

    private void ylhNativeAd() {
        String AD_PLACE_ID="YOUR_GDT_NATIVE_POS_ID";
        // Loads one ylh express ad at full width and auto height. Only onNoAD and onADLoaded move
        // the chain on to ksNativeAd; the other callbacks are empty.
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AD_PLACE_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                ylhecpm=0;
               ksNativeAd();
            }


            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The previous round's view is destroyed before being replaced, so only one ylh
                // native view is held at a time.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                nativeExpressADView = list.get(0);
                // Taken from the SDK's eCPM for this view and compared in Bidding with bqtecpm and
                // ksecpm.
                ylhecpm=nativeExpressADView.getECPM();
                // 视频广告时设置视频回调
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(mediaListener);
                }
                ksNativeAd();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

        });
        // Video ads in this slot autoplay with sound off.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
               .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
               .setAutoPlayMuted(true) // 设置自动播放时，是否静音
               .build());
        // Requests a single ad; onADLoaded uses only the first entry.
        nativeExpressAD.loadAD(1);
    }
    private void ksNativeAd() {
        // 快手广告位ID
        long scenes=0L;
        // Builds a scene asking for one feed ad; both the error and the load callback end the
        // native chain in Bidding.
        KsScene scene = new KsScene.Builder(scenes)
                .adNum(1) // 广告数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                ksecpm=0;
                Bidding();
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // An empty or null list counts as no bid.
                if (adList == null || adList.isEmpty()) {
                    ksecpm=0;
                    Bidding();
                    return;
                }
                // ks_adView is built here at load time, not when ks wins, so Bidding can add it to
                // the container directly.
                ksFeedAd=adList.get(0);
                ksecpm=ksFeedAd.getECPM();
                // Sound is turned off before the feed view is created.
                ksFeedAd.setVideoSoundEnable(false);
                ks_adView=ksFeedAd.getFeedView(getActivity());
                Bidding();
            }
        });
    }
    /**
     * Called by Bidding just before ks_adView goes into the container, so ksFeedAd must already be
     * set; all callbacks are empty.
     */
    private void ksNativeJianTing() {
        // 设置广告交互回调
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                   }

            @Override
            public void onAdShow() {
                   }

            @Override
            public void onDislikeClicked() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
                   }

            @Override
            public void onDownloadTipsDialogDismiss() {
                   }
        });
    }

    /**
     * Attached only to ylh ads whose pattern type matches the check in onADLoaded; every callback
     * is empty.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }
    };
    /**
     * Runs beside the bqt chain and only stores mTTAd. Nothing here renders it; Bidding does, when
     * the winning bid is under 100.
     */
    private void csjNativeAd(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_NATIVE_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(375, 0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) { }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd =ads.get(0);
            }
        });
    }
    /**
     * Must be bound before render(), because the render-success callback is what puts the csj view
     * into mContainer.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                    // Clears whatever an earlier round added before adding the csj view.
                    mContainer.removeAllViews();
                   mContainer.addView(view);
            }
        });

        // 仅下载类广告需要下载回调
        if (ad.getInteractionType() != 4){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }
    /**
     * Picks the native winner among bqt, ylh and ks, then hands the slot to csj when the winning
     * bid is under 100 and mTTAd has loaded. Ties fall to the later branch: bqt must beat ylh
     * strictly, and ylh must beat ks strictly. Example: bqt 500, ylh 300, ks 200 renders the Baidu
     * response; bqt 80, ylh 30, ks 0 with mTTAd loaded renders csj; all at 0 reach the last
     * branch, which shows csj or else a loaded ks ad.
     */
    private void Bidding(){
        if (bqtecpm>ylhecpm){
            if (bqtecpm>ksecpm){
                if (bqtecpm<100 && mTTAd!=null){
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }else {
                    // The bid report goes to the response before it is rendered.
                    clientBidding();
                    renderExpressResponses(expressResponse, mContainer);
                }
            }else {
                if (ksecpm<100 && mTTAd!=null){
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }else {
                    // Reached when bqt beat ylh but ks bid at least as much as bqt.
                    ksNativeJianTing();
                    mContainer.removeAllViews();
                    mContainer.addView(ks_adView);
                }
            }
        }else {
            if (ylhecpm>ksecpm){
                if (ylhecpm<100 && mTTAd!=null){
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }else {
                    // The win or loss report is sent before the view is rendered and added.
                    ylhClientBidding();
                    nativeExpressADView.render();
                    if (mContainer.getChildCount() > 0) {
                        mContainer.removeAllViews();
                    }
                    mContainer.addView(nativeExpressADView);
                }
            }else {
                // If neither mTTAd nor ksFeedAd is set, this round adds nothing to the container.
                if (ksecpm<100 && mTTAd!=null){
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }else if (ksFeedAd!=null){
                    ksNativeJianTing();
                    mContainer.removeAllViews();
                    mContainer.addView(ks_adView);
                }
            }

        }
    }
    /**
     * Sends a success or fail report to the bqt response, chosen by bqtecpm against ylhecpm. Both
     * maps hold fixed values, apart from the timestamp on success.
     */
    private void clientBidding(){
        if (bqtecpm>ylhecpm){
            // 竞价成功
            LinkedHashMap<String, Object> statistics_result = new LinkedHashMap<>();
            statistics_result.put("ecpm", "1800");
            statistics_result.put("adn", 2);
            statistics_result.put("ad_t", 2);
            statistics_result.put("ad_n", "优量汇");
            // Seconds since the epoch, from currentTimeMillis divided by 1000.
            statistics_result.put("ad_time", System.currentTimeMillis()/1000);
            statistics_result.put("bid_t", 3);
            statistics_result.put("ad_ti", "title");
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {
                }
            };
            expressResponse.biddingSuccess(statistics_result, biddingListener);
        }else {
            // 竞价失败
            LinkedHashMap<String, Object> statistics_result = new LinkedHashMap<>();

            statistics_result.put("ecpm", 1800);
            statistics_result.put("adn", 2);
            statistics_result.put("ad_t", 2);
            statistics_result.put("ad_time", 2);
            statistics_result.put("bid_t", 3);
            statistics_result.put("is_s", 1);
            statistics_result.put("is_c", 1);
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {
                }
            };
            expressResponse.biddingFail(statistics_result, biddingListener);
        }
    }
    /**
     * Reports a ylh win when ylhecpm is above 800, and otherwise a loss naming 800 as the winning
     * price. Example: 900 reports a win with expected cost 900 and highest loss 800; 500 reports a
     * loss.
     */
    private void ylhClientBidding(){
        if (ylhecpm>800) {
            // 优量汇胜出的情况，上报竞胜以及对应的cpm
            LinkedHashMap<String, Object> statistics = new LinkedHashMap<>();
            statistics.put(IBidding.EXPECT_COST_PRICE,ylhecpm );
            statistics.put(IBidding.HIGHEST_LOSS_PRICE,800 );
            nativeExpressADView.sendWinNotification(statistics);
        } else {
            // 其他DSP胜出的情况，上报竞败
            LinkedHashMap<String, Object> statistics = new LinkedHashMap<>();
            statistics.put(IBidding.WIN_PRICE, 800);
            statistics.put(IBidding.LOSS_REASON, 1);
            statistics.put(IBidding.ADN_ID,"2");
            nativeExpressADView.sendLossNotification(statistics);
        }
    }
    /**
     * 创建广告实例
     */
    private void bqtRewardAd() {
        String AD_PLACE_ID="YOUR_BAIDU_REWARD_PLACE_ID";
        // Starts the reward chain. Only onAdFailed and onAdLoaded continue to ylhRewardAd; the
        // other callbacks do nothing.
        rewardVideoAd = new RewardVideoAd(getActivity(), AD_PLACE_ID, new RewardVideoAd.RewardVideoAdListener() {
            /**
             * 广告展示时调用
             */
            @Override
            public void onAdShow() {
            }

            /**
             * 奖励发放结果回调
             */
            @Override
            public void onRewardVerify(boolean b) {
            }

            /**
             * 广告被点击时调用
             */
            @Override
            public void onAdClick() {
            }

            /**
             * 广告关闭时调用
             */
            @Override
            public void onAdClose(float v) {
            }

            /**
             * 广告被跳过时调用
             */
            @Override
            public void onAdSkip(float v) {
            }

            /**
             * 广告加载过程中出错时调用
             */
            @Override
            public void onAdFailed(String s) {
                bqtecpm_jili=0;
                ylhRewardAd();
            }

            /**
             * 视频物料下载出错
             */
            @Override
            public void onVideoDownloadFailed() {
            }

            /**
             * 视频加载成功
             */
            @Override
            public void onAdLoaded() {
                // An empty or non-numeric level counts as no bid.
                try {
                    // Reads from the rewardVideoAd field, which is assigned before load() is
                    // called below, so the callback sees this round's ad.
                    bqtecpm_jili=Integer.parseInt(rewardVideoAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm_jili=0;
                }
                ylhRewardAd();
            }

            /**
             * 视频物料下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
            }

            /**
             * 视频播放完成
             */
            @Override
            public void playCompletion() {
            }
        });
        // 加载广告
        rewardVideoAd.load();
    }

    private void ylhRewardAd() {
        String AD_PLACE_ID="YOUR_GDT_REWARD_POS_ID";
        // A new RewardVideoAD is created each round; only onADLoad and onError move on to
        // ksRewardAd.
        rewardVideoAD = new RewardVideoAD(getActivity(), AD_PLACE_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Read from the field, which is assigned before loadAD below, so this is the
                // current round's bid.
                ylhecpm_jili=rewardVideoAD.getECPM();
                ksRewardAd();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onError(AdError adError) {
                ylhecpm_jili=0;
                ksRewardAd();
            }
        });
        rewardVideoAD.loadAD();
    }
    private void ksRewardAd() {
        // 快手广告位ID
        long scenes=0L;
        KsScene scene = new KsScene.Builder(scenes).build();
        // Only onError and onRewardVideoAdLoad end the reward chain in jiliBidding;
        // onRewardVideoResult does nothing.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                ksecpm_jili=0;
                // The ad of an earlier round was shown already.
                ksRewardVideoAd=null;
                jiliBidding();
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // videoPlayConfig is built only when ks loads; jiliBidding passes it when showing
                // the ks ad.
                // An empty or null list counts as no bid.
                ksRewardVideoAd=list == null || list.isEmpty() ? null : list.get(0);
                // Example: an empty list leaves ksRewardVideoAd null and ksecpm_jili 0.
                ksecpm_jili=ksRewardVideoAd == null ? 0 : ksRewardVideoAd.getECPM();
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                jiliBidding();
            }

        });
    }
    /**
     * Loads a csj reward ad beside the bqt chain; its only effect is to store mTTRewardVideoAd for
     * jiliBidding.
     */
    private void csjRewardAd() {
        // The ad of an earlier round may have been shown already.
        mTTRewardVideoAd=null;
        // A new TTAdNative on each call, separate from the mTTAdNative field used by the native
        // load.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_REWARD_CODE_ID")
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Stored for the fallback in jiliBidding. onError leaves it null.
                mTTRewardVideoAd=ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
            }

        });
    }
    /**
     * Sends both bid reports first, then shows one reward ad: the top bid among bqt, ylh and ks,
     * or the csj ad when that top bid is under 300 and the csj ad has loaded. Ties follow the same
     * order as in Bidding. Example: bqt 400, ylh 200, ks 100 shows the Baidu ad; with bqt 250 and
     * the csj ad loaded, csj is shown although jiliclientBidding has already reported a bqt win.
     */
    private void jiliBidding() {
        jiliclientBidding();
        ylhJiliClientBidding();
        if (bqtecpm_jili>ylhecpm_jili){
            if (bqtecpm_jili>ksecpm_jili){
                if (bqtecpm_jili<300 && mTTRewardVideoAd!=null){
                    mTTRewardVideoAd.showRewardVideoAd(getActivity());
                }else {
                    rewardVideoAd.show();
                }
            }else {
                // Reached when bqt beat ylh but ks bid at least as much as bqt.
                if (ksecpm_jili<300 && mTTRewardVideoAd!=null){
                    mTTRewardVideoAd.showRewardVideoAd(getActivity());
                }else {
                    ksRewardVideoAd.showRewardVideoAd(getActivity(),videoPlayConfig);
                }
            }
        }else {
            if (ylhecpm_jili>ksecpm_jili){
                if (ylhecpm_jili<300 && mTTRewardVideoAd!=null){
                    mTTRewardVideoAd.showRewardVideoAd(getActivity());
                }else {
                    rewardVideoAD.showAD();
                }
            }else {
                if (ksecpm_jili<300 && mTTRewardVideoAd!=null){
                    mTTRewardVideoAd.showRewardVideoAd(getActivity());
                }else if (ksRewardVideoAd!=null){
                    ksRewardVideoAd.showRewardVideoAd(getActivity(),videoPlayConfig);
                }
            }
        }
    }

    /**
     * bqt wins as in jiliBidding, above ylh and ks. A win sends the literal "2000" as ecpm, and a
     * loss sends ylhecpm_jili as the price.
     */
    private void jiliclientBidding(){
        // Example: bqt 500, ylh 400, ks 300 reports a success; bqt 500, ylh 400, ks 500 reports a
        // fail with ecpm 400.
        if (bqtecpm_jili>ylhecpm_jili && bqtecpm_jili>ksecpm_jili){
            // 竞价成功
            LinkedHashMap<String, Object> statistics_result = new LinkedHashMap<>();
            statistics_result.put("ecpm", "2000");
            statistics_result.put("adn", 2);
            statistics_result.put("ad_t", 2);
            statistics_result.put("ad_n", "优量汇");
            // Seconds since the epoch.
            statistics_result.put("ad_time", System.currentTimeMillis()/1000);
            statistics_result.put("bid_t", 3);
            statistics_result.put("ad_ti", "title");
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {
                }
            };
            rewardVideoAd.biddingSuccess(statistics_result, biddingListener);
        }else {
            // 竞价失败
            LinkedHashMap<String, Object> statistics_result = new LinkedHashMap<>();

            statistics_result.put("ecpm", ylhecpm_jili);
            statistics_result.put("adn", 2);
            statistics_result.put("ad_t", 2);
            statistics_result.put("ad_time", 2);
            statistics_result.put("bid_t", 3);
            statistics_result.put("is_s", 1);
            statistics_result.put("is_c", 1);
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {
                }
            };
            rewardVideoAd.biddingFail(statistics_result, biddingListener);
        }
    }
    /**
     * Follows the same rule as ylhClientBidding, with 1800 in place of 800, and reports a win only
     * when ylh also wins jiliBidding. Example: ylhecpm_jili 2000 over bqt and ks reports a win at
     * 2000, with 1800 as the highest losing price.
     */
    private void ylhJiliClientBidding(){
        // The >= against bqt matches jiliBidding, where a bqt bid equal to ylh's falls into the
        // ylh branch.
        if (ylhecpm_jili>1800 && ylhecpm_jili>=bqtecpm_jili && ylhecpm_jili>ksecpm_jili) {
            // 优量汇胜出的情况，上报竞胜以及对应的cpm
            LinkedHashMap<String, Object> statistics = new LinkedHashMap<>();
            statistics.put(IBidding.EXPECT_COST_PRICE,ylhecpm_jili );
            statistics.put(IBidding.HIGHEST_LOSS_PRICE,1800 );
            rewardVideoAD.sendWinNotification(statistics);
        } else {
            // 其他DSP胜出的情况，上报竞败
            LinkedHashMap<String, Object> statistics = new LinkedHashMap<>();
            // Every loss names 1800 as the winning price with reason 1, whatever the winner
            // actually bid; for example, a ylh bid of 1500 reports a loss.
            statistics.put(IBidding.WIN_PRICE, 1800);
            statistics.put(IBidding.LOSS_REASON, 1);
            statistics.put(IBidding.ADN_ID,"2");
            rewardVideoAD.sendLossNotification(statistics);
        }
    }

    /**
     * Shows the first teen-mode dialog, labels its link on or off from the stored flag, and passes
     * to showQueRen when the link is tapped. Views are found through the window's decor view after
     * show().
     */
    private void showQingShaoNian(){
        Dialog dialog=new Dialog(getActivity());
        dialog.setContentView(R.layout.qingshaonian_dialog);
        dialog.show();
        View view = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        Button button_ok=view.findViewById(R.id.guanbi);
        TextView kaiqi=view.findViewById(R.id.kaiqi);
        button_ok.setText("我知道了");
        // Sets qing_open, which showQueRen reads to decide between switching the mode on and
        // switching it off.
        qing_open=qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);
        if(qing_open){
            kaiqi.setText("关闭青少年模式 >");
        }else {
            kaiqi.setText("开启青少年模式 >");
        }
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        kaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the password dialog opens, so only one dialog is on screen.
                dialog.dismiss();
                showQueRen();
            }
        });
    }
    /**
     * When qing_open is true, clears the flag only if the typed text equals the stored password.
     * Otherwise it saves any non-empty text as the new password and sets the flag. A wrong
     * password or empty input shows a toast and keeps the dialog open.
     */
    private void showQueRen(){
        Dialog dialog=new Dialog(getActivity());
        dialog.setContentView(R.layout.querenguanbi_qingshaonian_dialog);
        dialog.show();
        View view = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        Button button_ok=view.findViewById(R.id.queren);
        TextView button_no=view.findViewById(R.id.fangqi);
        TextView mima_text=view.findViewById(R.id.mima_text);
        EditText mimashuru=view.findViewById(R.id.mimashuru);
        if (qing_open){
            mima_text.setText("您选择了关闭青少年模式，请您输入开启模式时设置的家长守护密码。正确验证后，将为您关闭青少年模式。");
        }else {
            mima_text.setText("您选择了开启青少年模式，请您输入一个自定义的家长守护密码。");
        }

        // Read once when the dialog opens; if nothing is stored, a built-in default is used
        // instead.
        mima_value=mima_preferences.getString(KEY_MIMA,"123456");

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mima=mimashuru.getText().toString();
                // Uses the qing_open value read when this dialog chain started; it is not read
                // again here.
                if (qing_open){
                    if (mima_value.equals(mima)){
                        qingshaonian_preferences.edit().putBoolean(KEY_QING_OPEN,false).apply();
                        Toast.makeText(getActivity(),"青少年模式关闭",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }else {
                        Toast.makeText(getActivity(),"守护密码不正确，请重新输入",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Only the length is checked, so any non-empty text, even spaces, becomes the
                    // password.
                    if (mimashuru.getText().toString().length()==0){
                        Toast.makeText(getActivity(),"请您先设置守护密码",Toast.LENGTH_SHORT).show();
                    }else {
                        // The password is written before the flag; apply() updates memory at once
                        // and writes to disk in the background.
                        mima_preferences.edit().putString(KEY_MIMA,mima).apply();
                        qingshaonian_preferences.edit().putBoolean(KEY_QING_OPEN,true).apply();
                        Toast.makeText(getActivity(),"青少年模式开启",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Releases the ylh native view held in nativeExpressADView when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
