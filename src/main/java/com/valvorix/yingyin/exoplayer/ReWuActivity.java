/*
 * Plays an endless feed of randomly numbered short clips with ExoPlayer and, at most once an hour,
 * runs a client-side price comparison among several ad SDKs to pick one interstitial to show.
 * onCreate sets up the player, then reads the last ad time from SharedPreferences; if more than an
 * hour has passed, it starts a csj load on its own and a bqt → ylh → ks chain. In that chain each
 * source's load or failure callback stores its eCPM, or 0, and starts the next source, with ks
 * calling Bidding(). Bidding() reports win or loss to bqt and ylh, then shows the top bidder, or
 * the cached csj ad when the top price is under 200. The reward-video methods repeat this pattern
 * with separate _jili prices, end in jiliBidding() with a 300 cut, and close jili_dialog when a
 * reward or error callback fires.
 */
package com.valvorix.yingyin.exoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valvorix.yingyin.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReWuActivity extends AppCompatActivity {

    /**
     * Wall-clock milliseconds read once in onCreate and compared with lastTime to decide whether
     * the interstitial auction runs.
     */
    private long nowTime;
    private long lastTime;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms; the gap must be strictly greater, so a visit exactly one hour
     * after the last request still gets no ad.
     */
    private static final long MAX_CLICK_REWU_INTERVAL = 1 * 60 * 60 * 1000; // 1小时的毫秒数
    /**
     * Serves both as the preferences file name and as the key of the stored timestamp inside it.
     */
    private static final String KEY_REWU_LAST_TIME = "rewu";
    private SharedPreferences rewu_preferences;
    private Context mContext;
    private Activity mActivity;
    private ImageView back;
    /**
     * Reassigned to a random clip URL in onCreate before the first MediaItem is built, and again
     * in the player callbacks.
     */
    private String API_URL = "http:";
    private Random rand;
    /**
     * Drawn from rand.nextInt(1030), so it lies in 0..1029; its decimal string becomes the clip's
     * file name, e.g. 57 gives 57.mp4.
     */
    private int randomNumber;
    private String str_number;
    private ExoPlayer player;
    private PlayerView playerView;
    private MediaItem mediaItem;
    /**
     * Closed by the reward callbacks and by jiliBidding() when no ks reward ad exists, so it must
     * be set before a reward flow reaches those paths.
     */
    private Dialog jili_dialog;
    //穿山甲及磁力金开相关
    private TTAdNative mTTAdNative;
    private String mCodeId;
    /**
     * Set only when csj reports the ad cached; Bidding() treats null as "csj not ready" and then
     * shows the auction winner instead.
     */
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    private TTRewardVideoAd mTTRewardVideoAd;
    private KsRewardVideoAd ksRewardVideoAd;
    /**
     * Shared by the ks interstitial and ks reward loads; each load replaces it, so a show call
     * uses whichever config was built last.
     */
    private KsVideoPlayConfig videoPlayConfig;
    //快手返回的对象
    private KsInterstitialAd mKsInterstitialAd;
    private ExpressInterstitialAd expressInterstitialAd;
    private UnifiedInterstitialAD iad;
    /**
     * Interstitial prices, where 0 means no bid; each failure callback writes 0 before moving on,
     * so a source that gave no ad cannot win on an earlier value.
     */
    private int ksecpm = 0;
    private int bqtecpm = 0;
    private int ylhecpm = 0;
    /**
     * Reward-video prices kept apart from the interstitial ones so the two auctions never compare
     * each other's values.
     */
    private int ksecpm_jili = 0;
    private int bqtecpm_jili = 0;
    private int ylhecpm_jili = 0;
    private RewardVideoAd rewardVideoAd;
    private RewardVideoAD rewardVideoAD;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_wu);
        mContext = this;
        mActivity = this;
        back = findViewById(R.id.back);
        // Back only finishes the activity; the player is released later in onDestroy.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rand = new Random();
        // The first clip uses the same random range as every later clip, e.g. 412 gives a URL
        // ending in /412.mp4.
        randomNumber = rand.nextInt(1030);
        str_number = String.valueOf(randomNumber);
        API_URL = "http://video.example/xiaoshipin/" + str_number + ".mp4";
        playerView = findViewById(R.id.playerview);
        player = new ExoPlayer.Builder(this).build();  // 创建播放器实例
        // The player is attached to the view and given its first item before prepare() and play()
        // are called.
        playerView.setPlayer(player);
        // RESIZE_MODE_FILL stretches the video to the view's bounds without keeping the aspect
        // ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);  // 设置视频比例模式
        mediaItem = MediaItem.fromUri(API_URL);  // 创建媒体源
        player.setMediaItem(mediaItem);  // 设置媒体源
        player.prepare();  // 准备播放器
        player.play();  // 开始播放
        // Keeps the queue growing: a change in playing state appends a fresh random clip, the
        // ended state advances to the next queued clip, and an error replaces the whole queue with
        // one new clip.
        player.addListener(new Player.Listener(){
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 当播放结束时
                if (playbackState == Player.STATE_ENDED) {
                    // 检查是否有下一个视频，如果有，播放下一个视频
                    if (player.hasNextMediaItem()) {
                        // hasNextMediaItem() is false only if nothing was appended after the
                        // current item; in that case playback simply stays ended.
                        player.seekToNextMediaItem();
                        player.play();  // 继续播放下一个视频
                    }
                }
                Player.Listener.super.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Runs on both true and false transitions, so the pause and resume in
                // onPause/onResume also each append one more random clip.
                randomNumber = rand.nextInt(1030);
                str_number = String.valueOf(randomNumber);
                API_URL = "http://video.example/xiaoshipin/" + str_number + ".mp4";
                mediaItem = MediaItem.fromUri(API_URL);  // 创建媒体源
                player.addMediaItem(mediaItem);
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // A new random number is drawn for the retry; the same number as the failed clip
                // can come up again.
                randomNumber = rand.nextInt(1030);
                str_number = String.valueOf(randomNumber);
                API_URL = "http://video.example/xiaoshipin/" + str_number + ".mp4";
                mediaItem = MediaItem.fromUri(API_URL);  // 创建媒体源

                // 清空当前播放列表，换一个视频重新播放
                player.clearMediaItems();
                player.setMediaItem(mediaItem); // 重新准备播放器
                player.prepare();
                player.play();
                Player.Listener.super.onPlayerError(error);
            }
        });


        // Example: if the last request was stored at T and now is T + 1,800,000 ms, the difference
        // is not over 3,600,000 and no ad is requested.
        nowTime = System.currentTimeMillis();
        rewu_preferences = getSharedPreferences(KEY_REWU_LAST_TIME, Context.MODE_PRIVATE);
        // Defaults to 0 on a first run, so now − 0 far exceeds an hour and the ad flow always
        // starts the first time.
        lastTime = rewu_preferences.getLong(KEY_REWU_LAST_TIME, 0);
        //判断首次显示插屏，并且记录上次显示时间
        if (nowTime - lastTime > MAX_CLICK_REWU_INTERVAL){
            showAdChaPing();
            //记录本次显示插屏的时间
            rewu_preferences.edit().putLong(KEY_REWU_LAST_TIME, nowTime).apply();
        }
    }

    /**
     * Both requests start together; csj has no price of its own and only replaces a low bid if its
     * ad has cached by the time the ks callback runs Bidding().
     */
    private void showAdChaPing() {
        csjchaping();
        bqtchaping();
    }

    private void csjchaping() {
        // Kept in a field here, while csjRewardAd() creates its own local instance.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mCodeId = "YOUR_CSJ_INTERSTITIAL_CODE_ID";
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        //请求广告，调用新插全屏广告接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            //仅仅表示广告物料加载完成，具体广告播放的素材文件缓存完成回调见onFullScreenVideoCached
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {  }

            @Override
            public void onFullScreenVideoCached() {
            }

            //在onFullScreenVideoAdLoad()回调之后调用，ad的类型为TTFullScreenVideoAd，可直接进行展示
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Only this overload stores the ad; the load callback and the no-argument cached
                // overload leave mttFullScreenVideoAd unchanged.
                mttFullScreenVideoAd = ad;
                // Only attaches the interaction listener; the ad itself is shown later from
                // Bidding() if csj is chosen.
                showcsjchaping();
            }

            // An error leaves mttFullScreenVideoAd null, so Bidding() shows the auction winner
            // directly.
            @Override
            public void onError(int code, String message) {
            }
        });

    }

    /**
     * Every callback here is empty; the listener is set once caching completes, before any
     * showFullScreenVideoAd call can reach this ad.
     */
    private void showcsjchaping() {
        mttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            //广告展示
            @Override
            public void onAdShow() {

            }

            //广告点击
            @Override
            public void onAdVideoBarClick() {

            }

            //广告关闭
            @Override
            public void onAdClose() {

            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {

            }

            //视频跳过回调
            @Override
            public void onSkippedVideo() {

            }
        });

    }

    /**
     * Last link of the interstitial chain: both the load and the error callback call Bidding(), so
     * the auction runs once per ks response.
     */
    private void kschaping() {
        KsScene scene = new KsScene.Builder(0L).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                // A ks failure counts as a zero bid.
                ksecpm = 0;
                Bidding();
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // An empty or null list counts as no bid.
                mKsInterstitialAd = list == null || list.isEmpty() ? null : list.get(0);
                ksecpm = mKsInterstitialAd == null ? 0 : mKsInterstitialAd.getECPM();
                // Sound is off for the ks interstitial; Bidding() passes this config to
                // showInterstitialAd.
                videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
                Bidding();
            }
        });
    }

    /**
     * First link of the chain; the ad object stays in expressInterstitialAd and is later used for
     * show() and for the win/loss reports in clientBidding().
     */
    private void bqtchaping() {
        expressInterstitialAd = new ExpressInterstitialAd(this, "YOUR_BAIDU_INTERSTITIAL_AD_ID");
        //设置广告事件监听
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int i, String s) {
                bqtecpm = 0;
                ylhchaping();
            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onADLoaded() {
                // An empty or non-numeric level counts as no bid.
                try {
                    // getECPMLevel() returns a string, e.g. "350" becomes 350.
                    bqtecpm = Integer.parseInt(expressInterstitialAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm = 0;
                }
                // Success, onNoAd and onAdFailed all continue to ylhchaping(), so a missing bqt ad
                // still lets the other sources compete, with a price of 0.
                ylhchaping();
            }

            @Override
            public void onNoAd(int i, String s) {
                // No fill is treated like a failure: price 0, then continue.
                bqtecpm = 0;
                ylhchaping();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onADExposed() {

            }

            @Override
            public void onADExposureFailed() {

            }
        });
        // All download-window and privacy callbacks are empty.
        expressInterstitialAd.setDownloadListener(new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void onADPrivacyClick() {

            }

            @Override
            public void onADPrivacyClose() {

            }

            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {

            }

            @Override
            public void adDownloadWindowShow() {

            }

            @Override
            public void adDownloadWindowClose() {

            }
        });
        // Loading starts only after both listeners are registered on the ad.
        expressInterstitialAd.load();
    }

    /**
     * Second link: render success and no-ad both start kschaping(), but onRenderFail does nothing,
     * so on that path Bidding() is never reached.
     */
    private void ylhchaping() {
        iad = new UnifiedInterstitialAD(this, "YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onRenderSuccess() {
                //广告加载成功
                kschaping();
                // ylhecpm is written after kschaping() returns; Bidding() compares whatever value
                // it holds when the ks callback arrives.
                ylhecpm = iad.getECPM();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRenderFail() {

            }

            //插屏广告展示
            @Override
            public void onADExposure() {
            }
            //插屏广告点击
            @Override
            public void onADClicked() {
            }
            //插屏广告关闭
            @Override
            public void onADClosed() {
            }

            @Override
            public void onADLeftApplication() {

            }
            //广告加载失败
            @Override
            public void onNoAD(AdError error) {
                // A missing ylh ad does not stop the chain; ks is still asked and ylh competes
                // with 0.
                kschaping();
                ylhecpm = 0;
            }
            @Override
            public void onADOpened() {
            }
        });
        //设置视频播放相关的监听
        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });

        // Video options are applied between constructing iad and calling loadAD().
        setVideoOption();
        iad.loadAD();
    }

    private void setVideoOption() {
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true) //设置播放器静音状态，示例为开启静音
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) //设置自动播放策略，任何网络下都自动播放视频
                .build();
        iad.setVideoOption(videoOption);
        // 61 is passed as the maximum video duration.
        iad.setMaxVideoDuration(61); //设置视频最大时间
    }



    /**
     * The win/loss reports are sent before the show decision, each a win only for the source
     * that wins here. The highest eCPM wins. bqt needs to be strictly above both others. ylh wins
     * ties with bqt but must be strictly above ks. Everything else, including all three at 0,
     * falls to ks.
     */
    private void Bidding() {
                // Both reports use the same comparisons as the branches below, so bqt is told it
                // won exactly when the first branch runs, even if csj ends up being shown.
                clientBidding();
                ylhClientBidding();
                if (bqtecpm>ylhecpm && bqtecpm>ksecpm){
                    // Under 200 a ready csj ad replaces the winner, e.g. bqt 150, ylh 100, ks 0:
                    // bqt wins the comparison but csj is shown if mttFullScreenVideoAd is set; at
                    // 200 or more bqt's own ad is shown.
                    if (bqtecpm < 200) {
                        if (mttFullScreenVideoAd != null){
                            mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                        } else {
                            expressInterstitialAd.show();
                        }
                    } else {
                        expressInterstitialAd.show();
                    }

                } else if (bqtecpm<=ylhecpm && ylhecpm>ksecpm) {
                    if (ylhecpm <200) {
                        if (mttFullScreenVideoAd != null){
                            mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                        } else {
                            iad.show();
                        }
                    } else {
                        iad.show();
                    }
                } else {
                    // This fallback also covers all three prices at 0; with no csj ad and no ks
                    // ad, nothing is shown.
                    if (ksecpm <200) {
                        if (mttFullScreenVideoAd != null){
                            mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                        } else if (mKsInterstitialAd != null) {
                            mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
                        }
                    } else {
                        // ksecpm of 200 or more can only come from the load callback with a
                        // non-null ad, so mKsInterstitialAd is set on this path.
                        mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
                    }
                }


    }

    /**
     * 回传客户端竞价结果
     */
    private void clientBidding() {
        // The result is reported to the bqt SDK: success when bqt is strictly higher than ylh and
        // ks, failure on a tie or when another is higher.
        boolean bqtWin = bqtecpm > ylhecpm && bqtecpm > ksecpm;
        // The win report sends fixed values, with ecpm given as the string "1000" and ad_time as
        // the current Unix time in seconds.
        if (bqtWin){
            LinkedHashMap<String, Object> bidding = new LinkedHashMap<>();
            bidding.put("ecpm", "1000"); ///参与本次竞价的bid最高值
            bidding.put("adn", 2); ///竞胜的广告源id；
            bidding.put("ad_t", 2);  ///竞胜的广告类型
            bidding.put("ad_n", "优量汇"); ///adn名称
            bidding.put("ad_time", System.currentTimeMillis()/1000); ///广告曝光时间戳
            bidding.put("bid_t", 3); ///广告竞胜方式

            bidding.put("ad_ti", "title"); ///广告标题

            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWin, String code, HashMap<String, Object> ext) {
                }
            };
            expressInterstitialAd.biddingSuccess(bidding, biddingListener);
        }else {
            // The loss report carries ylhecpm as the price, whichever source beat bqt, and the
            // fixed flags listed.
            LinkedHashMap<String, Object> bidding = new LinkedHashMap<>();
            bidding.put("ecpm", ylhecpm); ///参与本次竞价的bid最高值
            bidding.put("adn", 2);
            bidding.put("ad_t",2); ///广告类型
            bidding.put("ad_time", 2);
            bidding.put("bid_t", 3); ///广告竞胜方式
            bidding.put("is_s", 1);
            bidding.put("is_c", 1);
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWin, String code, HashMap<String, Object> ext) {
                }
            };
            expressInterstitialAd.biddingFail(bidding, biddingListener);
        }

    }

    private void ylhClientBidding() {
        // The threshold 1000 is fixed, and ylh must also win Bidding(). ylhecpm 1200 sends a win
        // with expect cost 1200 and highest loss 1000. An ylhecpm of exactly 1000 counts as a
        // loss.
        if (ylhecpm >1000 && ylhecpm >= bqtecpm && ylhecpm > ksecpm){
            LinkedHashMap<String, Object> biddingResult = new LinkedHashMap<>();
            biddingResult.put(IBidding.EXPECT_COST_PRICE, ylhecpm); // 期望的成本价格
            biddingResult.put(IBidding.HIGHEST_LOSS_PRICE, 1000); // 最高轮的出价
            iad.sendWinNotification(biddingResult);
        } else {
            // 我方为竞败方的情况
            LinkedHashMap<String, Object> biddingResult = new LinkedHashMap<>();
            // The loss report always uses the same fixed values: 1000 as the winning price, reason
            // 1 and winner id "2".
            biddingResult.put(IBidding.WIN_PRICE, 1000); // 竞胜方的出价
            biddingResult.put(IBidding.LOSS_REASON, 1); // 竞败原因
            biddingResult.put(IBidding.ADN_ID, "2"); // 竞胜方的adn标识
            iad.sendLossNotification(biddingResult);
        }
    }

    /**
     * Mirrors showAdChaPing() for reward videos: csj loads on its own while bqt starts the bqt →
     * ylh → ks reward chain.
     */
    private void loadRewardAd() {
        csjRewardAd();
        bqtRewardAd();
    }

    /**
     * First link of the reward chain; both load success and failure continue to ylhRewardAd(), so
     * a missing bqt ad still lets the others compete.
     */
    private void bqtRewardAd() {
        String appId = "YOUR_BAIDU_REWARD_AD_ID";
        String adPlaceId = appId;
        rewardVideoAd = new RewardVideoAd(mContext, adPlaceId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // An empty or non-numeric level counts as no bid.
                try {
                    // Same string-to-int conversion as the interstitial, e.g. "420" becomes 420.
                    bqtecpm_jili = Integer.parseInt(rewardVideoAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm_jili = 0;
                }
                ylhRewardAd();
            }

            @Override
            public void playCompletion() {
                //Callback when the video playback is complete
            }

            @Override
            public void onAdShow() {

            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(String s) {
                bqtecpm_jili = 0;
                ylhRewardAd();
            }


            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            /**
             * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
             */
            @Override
            public void onRewardVerify(boolean rewardVerify) {

                // Closing the dialog is the only action taken when bqt grants the reward.
                jili_dialog.dismiss();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onAdClose(float v) {

            }
        });
        // 加载广告
        rewardVideoAd.load();
    }

    /**
     * Second link; both the load and the error callback continue to ksRewardAd(), so unlike the
     * interstitial chain there is no dead end here.
     */
    private void ylhRewardAd() {
        rewardVideoAD = new RewardVideoAD(mContext, "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {
            /**
             * 激励视频广告加载成功
             */
            @Override
            public void onADLoad() {
                // The price is read before the chain moves on, so jiliBidding() always sees ylh's
                // current value.
                ylhecpm_jili = rewardVideoAD.getECPM();
                ksRewardAd();
            }

            /**
             * 激励视频广告曝光
             */
            @Override
            public void onADShow() {
            }

            /**
             * 激励视频广告点击
             */
            @Override
            public void onADClick() {
            }

            /**
             * 激励视频触发激励时回调
             */
            @Override
            public void onReward(Map<String, Object> map) {
                // Reward delivery from ylh only closes jili_dialog.
                jili_dialog.dismiss();
            }

            /**
             * 激励视频广告关闭
             */
            @Override
            public void onADClose() {
            }

            /**
             * 视频素材缓存完成
             */
            @Override
            public void onVideoCached() {
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onVideoComplete() {
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExpose() {
            }

            /**
             * 广告错误信息
             */
            @Override
            public void onError(AdError adError) {
                ylhecpm_jili = 0;
                ksRewardAd();
            }
        });
        rewardVideoAD.loadAD();
    }



    /**
     * Last link of the reward chain; both the load and the error callback run jiliBidding(), with
     * a missing ad priced 0.
     */
    private void ksRewardAd() {

        KsScene scene = new KsScene.Builder(0L).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                ksecpm_jili = 0;
                jiliBidding();
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // An empty or null list counts as no bid.
                ksRewardVideoAd = list == null || list.isEmpty() ? null : list.get(0);
                ksecpm_jili = ksRewardVideoAd == null ? 0 : ksRewardVideoAd.getECPM();
                // Replaces the shared videoPlayConfig with one that has showLandscape off; it is
                // used by the ks reward show in jiliBidding().
                videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                jiliBidding();
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }
        });
    }

    private void csjRewardAd() {
        // A local variable that shadows the field, so the interstitial's mTTAdNative is left
        // untouched.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_CSJ_REWARD_CODE_ID")
                .setOrientation(TTAdConstant.VERTICAL)
                //使用预加载的方式
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //loadRewardVideoAd需在ui线程中调用
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored on load rather than on cache, so jiliBidding() can pick csj before its
                // video has finished caching.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
            }

            //在onRewardVideoAdLoad()回调之后调用，ad的类型为TTRewardVideoAd，可直接进行展示
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * Sets the listener and then shows at once; jiliBidding() calls this only after checking
     * mTTRewardVideoAd for null.
     */
    private void showCsjAd() {
        //设置广告交互监听回调
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            //广告展示
            @Override
            public void onAdShow() {
            }

            //广告点击
            @Override
            public void onAdVideoBarClick() {
            }

            //广告关闭
            @Override
            public void onAdClose() {
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
            }

            //视频播放错误回调
            @Override
            public void onVideoError() {
                // Both a playback error and reward verification close jili_dialog, so the dialog
                // does not outlast a failed or finished csj ad.
                jili_dialog.dismiss();
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName , int code, String msg) {
                jili_dialog.dismiss();
            }

            //视频广告播放完成并且达到了奖励条件时会回调该方法,bundle里面保存了奖励相关信息
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            //视频播放跳过回调
            @Override
            public void onSkippedVideo() {
                Toast.makeText(mContext, "完整观看小视频", Toast.LENGTH_SHORT).show();
            }
        });
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * Same structure as Bidding() but for reward ads, with 300 as the cut under which a loaded csj
     * reward ad is shown instead.
     */
    private void jiliBidding() {
        jiliclientBidding();
        ylhJiliClientBidding();
        if (bqtecpm_jili>ylhecpm_jili && bqtecpm_jili>ksecpm_jili){
            // Example: bqt 250, ylh 0, ks 0 — bqt wins, 250 < 300, so csj is shown if
            // mTTRewardVideoAd is set, otherwise bqt's reward ad.
            if (bqtecpm_jili < 300) {
                if (mTTRewardVideoAd != null){
                    showCsjAd();
                } else {
                    rewardVideoAd.show();
                }
            } else {
                rewardVideoAd.show();
            }

        } else if (bqtecpm_jili<=ylhecpm_jili && ylhecpm_jili>ksecpm_jili) {
            if (ylhecpm_jili <300) {
                if (mTTRewardVideoAd != null){
                    showCsjAd();
                } else {
                    rewardVideoAD.showAD();
                }
            } else {
                rewardVideoAD.showAD();
            }
        } else {
            if (ksecpm_jili <300) {
                if (mTTRewardVideoAd != null){
                    showCsjAd();
                } else {
                    // A ks price of 0 means the ks load failed or returned no ad, so
                    // ksRewardVideoAd may be null; the dialog is closed instead of calling show.
                    if (ksecpm_jili==0){
                        jili_dialog.dismiss();
                    } else {
                        ksRewardVideoAd.showRewardVideoAd(ReWuActivity.this, videoPlayConfig);
                    }
                }
            } else {
                if (ksecpm_jili==0){
                    jili_dialog.dismiss();
                } else {
                    ksRewardVideoAd.showRewardVideoAd(ReWuActivity.this, videoPlayConfig);
                }
            }
        }
    }

    /**
     * 回传激励视频客户端竞价结果
     */
    private void jiliclientBidding() {
        // As in clientBidding(), a tie counts as a bqt loss.
        boolean bqtWin = bqtecpm_jili > ylhecpm_jili && bqtecpm_jili > ksecpm_jili;
        if (bqtWin){
            LinkedHashMap<String, Object> bidding = new LinkedHashMap<>();
            // The win report sends ecpm as the fixed string "2000" and ad_time as the current Unix
            // time in seconds.
            bidding.put("ecpm", "2000"); ///参与本次竞价的bid最高值
            bidding.put("adn", 2); ///竞胜的广告源id；
            bidding.put("ad_t", 2);  ///竞胜的广告类型
            bidding.put("ad_n", "优量汇"); ///adn名称
            bidding.put("ad_time", System.currentTimeMillis()/1000); ///广告曝光时间戳
            bidding.put("bid_t", 3); ///广告竞胜方式

            bidding.put("ad_ti", "title"); ///广告标题

            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWin, String code, HashMap<String, Object> ext) {
                }
            };
            rewardVideoAd.biddingSuccess(bidding, biddingListener);
        }else {
            LinkedHashMap<String, Object> bidding = new LinkedHashMap<>();
            // As in clientBidding(), the loss report carries ylh's price whichever source beat
            // bqt.
            bidding.put("ecpm", ylhecpm_jili); ///参与本次竞价的bid最高值
            bidding.put("adn", 2);
            bidding.put("ad_t",2); ///广告类型
            bidding.put("ad_time", 2);
            bidding.put("bid_t", 3); ///广告竞胜方式
            bidding.put("is_s", 1);
            bidding.put("is_c", 1);
            BiddingListener biddingListener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWin, String code, HashMap<String, Object> ext) {
                }
            };
            rewardVideoAd.biddingFail(bidding, biddingListener);
        }

    }

    private void ylhJiliClientBidding() {
        // The fixed threshold is 1800, and ylh must also win jiliBidding(). ylhecpm_jili 2000 sends
        // a win with highest loss 1800, while an ylhecpm_jili of exactly 1800 sends a loss.
        if (ylhecpm_jili >1800 && ylhecpm_jili >= bqtecpm_jili && ylhecpm_jili > ksecpm_jili){
            LinkedHashMap<String, Object> biddingResult = new LinkedHashMap<>();
            biddingResult.put(IBidding.EXPECT_COST_PRICE, ylhecpm_jili); // 期望的成本价格
            biddingResult.put(IBidding.HIGHEST_LOSS_PRICE, 1800); // 最高轮的出价
            rewardVideoAD.sendWinNotification(biddingResult);
        } else {
            // 我方为竞败方的情况
            LinkedHashMap<String, Object> biddingResult = new LinkedHashMap<>();
            // Loss reports always use fixed values: 1800 as the winning price, reason 1 and winner
            // id "2".
            biddingResult.put(IBidding.WIN_PRICE, 1800); // 竞胜方的出价
            biddingResult.put(IBidding.LOSS_REASON, 1); // 竞败原因
            biddingResult.put(IBidding.ADN_ID, "2"); // 竞胜方的adn标识
            rewardVideoAD.sendLossNotification(biddingResult);
        }
    }

    private void ksAdJianTing() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing via playWhenReady keeps the queue and position, so onResume continues the
            // same clip.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // On first start play() has already set playWhenReady, so this changes nothing until
            // after a pause.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's resources; the field still refers to the released instance
            // afterward.
            player.release();
        }
    }
}
