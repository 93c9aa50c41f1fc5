/*
 * Hosts a five-entry bottom menu. Four entries swap a fragment into the container; the fourth
 * hides the container and streams random videos from one of three category paths in an embedded
 * ExoPlayer, picked by a tab bar. A teen-mode flag kept in preferences, turned on or off through a
 * password dialog, decides which home fragment is shown, and first-run dialogs are remembered by
 * flags in default preferences. When the player is entered at most once an hour, a callback chain
 * loads three interstitials in turn, records each eCPM, then runs Bidding() to report results and
 * show the winner. The fields position, rand and player are shared by the tab listener, player
 * listeners and fullscreen toggle, so playVideo() must run before any of them.
 */
package com.valvorix.yingyin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valvorix.yingyin.exoplayer.ExoPlayerFragment;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Position id passed to KsScene; each show*Video method overwrites it before building its
     * scene.
     */
    private long ksIdCode;
    private ViewGroup mainContainer;

    private ViewGroup bottomMenu;
    private View media3;
    private TabLayout tab_remen;

    /**
     * Last fragment put into R.id.container by one of the loader methods; each call replaces the
     * previous one.
     */
    private Fragment fragment;
    private MusicFragment musicFragment;
    private WodeFragment wodeFragment;
    private ExoPlayerFragment exoPlayerFragment;
    private WeatherFragment weatherFragment;

    /**
     * Holds the URL of the most recently queued video; playVideo(), xuanze() and the player
     * listeners all rebuild it before use.
     */
    private String API_URL = "http://" ;

    private Random rand;
    private int randomNumber;
    private String str_number;

    private KsVideoPlayConfig videoPlayConfig;
    private KsInterstitialAd mKsInterstitialAd;

    private UnifiedInterstitialAD iad;

    private ExpressInterstitialAd expressInterstitialAd;
    /**
     * eCPM of each network's latest interstitial, filled in by the load callbacks and compared in
     * Bidding(); 0 means no bid.
     */
    private int ksecpm = 0;
    private int bqtecpm = 0;
    private int ylhecpm = 0;

    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    private Activity mActivity;

    /**
     * Created fresh in each playVideo() call and released when another menu entry is tapped while
     * isPlay is true, or in onDestroy().
     */
    private ExoPlayer player;
    private PlayerView playerView;

    private ViewGroup.LayoutParams layoutParams;

    /**
     * Toggled only by quanpingbofang() and the fullscreen branch of onBackPressed(); true means
     * bars are hidden and the screen is landscape.
     */
    private boolean isFullscreen = false;

    /**
     * Index of the selected tab: 0, 1 or 2. It picks the category path for new videos and decides
     * whether the fullscreen button does anything. Stays 0 until a tab is selected.
     */
    private int position;

    private MediaItem mediaItem;
    /**
     * True while the player screen (menu4) is showing. Other menu handlers release the player only
     * when it is set, and menu4 does not restart playback when it is already set.
     */
    private boolean isPlay = false;

    private String mima;
    private String mima_value;
    /**
     * Two separate preference files: one holds the teen-mode flag, the other the guard password.
     * Both are stored under keys of the same name as their file.
     */
    private SharedPreferences qingshaonian_preferences;
    private SharedPreferences mima_preferences;
    private Boolean qing_open;

    private static final String KEY_QING_OPEN = "key_qing_open";
    private static final String KEY_MIMA = "key_mima";

    private static final String QING_SHAO_NIAN = "qing_shao_nian";
    private static final String QUAN_XIAN = "quan_xian";

    private String mCodeId;

    private int number = 0;

    /**
     * Minimum gap between interstitial rounds started from menu4, compared against the timestamp
     * kept in MyApplication.
     */
    private static final long MAX_CLICK_CHAORAN_INTERVAL = 3600*1000; // 1 hour
    /**
     * Two back presses within this many milliseconds send the task to the background.
     */
    private static final long MAX_PRESS_BACK_INTERVAL = 2000;

    /**
     * Starts at 0, so the first back press is always farther than the interval from it and only
     * shows the toast.
     */
    private long mLastBackPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mActivity =this;

        qingshaonian_preferences = getSharedPreferences(KEY_QING_OPEN, MODE_PRIVATE);
        mima_preferences = getSharedPreferences(KEY_MIMA, MODE_PRIVATE);

        // Read once here to pick the initial home fragment; the menu1 handler and showQueRen()
        // read it again, so a later change is seen there.
        qing_open = qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);

        // The teen-mode prompt appears only on the first launch: the default-preferences flag is
        // set right after the dialog is shown, whatever the user picks in it.
        if (! isQingShaoNianDialog()){
            showQingShaoNian();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(QING_SHAO_NIAN, true).apply();
        }

        // With teen mode on, the home container shows QingShaoNianVideoFragment; otherwise it
        // shows FenLeiVideoFragment.
        if (qing_open){
            QingShaoNianVideo();
            Toast.makeText(getApplicationContext(), "您已开启青少年模式", Toast.LENGTH_SHORT).show();
        } else {

            fenleiVideo();

        }

        View menu1 = findViewById(R.id.menu1);
        View menu2 = findViewById(R.id.menu2);
        View menu3 = findViewById(R.id.menu3);
        View menu4 = findViewById(R.id.menu4);
        View menu5 = findViewById(R.id.menu5);

        ImageView icon1 = findViewById(R.id.icon1);
        ImageView icon2 = findViewById(R.id.icon2);
        ImageView icon3 = findViewById(R.id.icon3);
        ImageView icon4 = findViewById(R.id.icon4);
        ImageView icon5 = findViewById(R.id.icon5);

        TextView shouye = findViewById(R.id.shouye);
        TextView video = findViewById(R.id.video);
        TextView jingxuan = findViewById(R.id.jingxuan);
        TextView music = findViewById(R.id.music);
        TextView wode = findViewById(R.id.wode);

        // The container holds the fragment pages and media3 holds the player; the menu handlers
        // keep exactly one of the two visible.
        mainContainer = findViewById(R.id.container);
        bottomMenu = findViewById(R.id.bottomMenu);
        media3 = findViewById(R.id.media3);
        playerView = findViewById(R.id.playerview);
        tab_remen = findViewById(R.id.tab_remen);
        // Tab order fixes the position values 0, 1 and 2 used in xuanze() and in the player
        // listeners.
        tab_remen.addTab(tab_remen.newTab().setText("游玩天下"));
        tab_remen.addTab(tab_remen.newTab().setText("美食盛宴"));
        tab_remen.addTab(tab_remen.newTab().setText("超燃动漫"));

        // Initial highlight marks the home entry as selected. Each menu handler repaints all five
        // icons and labels, red for its own entry and black for the rest.
        icon1.setImageTintList(ColorStateList.valueOf(Color.RED));
        icon2.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        icon3.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        icon4.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        icon5.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        shouye.setTextColor(Color.RED);
        jingxuan.setTextColor(Color.BLACK);
        video.setTextColor(Color.BLACK);
        music.setTextColor(Color.BLACK);
        wode.setTextColor(Color.BLACK);

        /*
        * 点击首页
        * */
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving the player screen releases the player and brings the container back
                // before a new fragment is put into it.
                if (isPlay){
                    player.release();
                    mainContainer.setVisibility(View.VISIBLE);
                    media3.setVisibility(View.GONE);
                }

                // The flag is re-read here so that a change made in showQueRen() picks the right
                // home fragment.
                qing_open = qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);

                if (qing_open){
                    QingShaoNianVideo();
                    Toast.makeText(getApplicationContext(), "您已开启青少年模式", Toast.LENGTH_SHORT).show();
                } else {
                       fenleiVideo();
                }

                icon1.setImageTintList(ColorStateList.valueOf(Color.RED));
                icon2.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon3.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon4.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon5.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                shouye.setTextColor(Color.RED);
                jingxuan.setTextColor(Color.BLACK);
                video.setTextColor(Color.BLACK);
                music.setTextColor(Color.BLACK);
                wode.setTextColor(Color.BLACK);

                number = 0;
                isPlay = false;

            }
        });

        /*
        * 点击横视频
        * */
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same teardown as the home entry: release the player and swap media3 back to the
                // container.
                if (isPlay){
                    player.release();
                    mainContainer.setVisibility(View.VISIBLE);
                    media3.setVisibility(View.GONE);
                }

                // Loads the KS horizontal play page; its position id depends on the
                // application-level teen flag.
                showHorizontalVideo();

                icon1.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon2.setImageTintList(ColorStateList.valueOf(Color.RED));
                icon3.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon4.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon5.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                shouye.setTextColor(Color.BLACK);
                jingxuan.setTextColor(Color.BLACK);
                video.setTextColor(Color.RED);
                music.setTextColor(Color.BLACK);
                wode.setTextColor(Color.BLACK);

                number = 0;
                isPlay = false;
            }
        });

        /*
        * 点击刷视频
        * */
        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPlay){
                    player.release();
                    mainContainer.setVisibility(View.VISIBLE);
                    media3.setVisibility(View.GONE);
                }

                // Loads the KS feed page into the container before the one-time permission prompt
                // is considered.
                showFeedVideo();

                if (! quanXianDialog()){
                    // The permission prompt shows on the first visit to the 刷视频 tab only, and is marked as shown.
                    showQuanXian();
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean(QUAN_XIAN, true).apply();
                }

                icon1.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon2.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon3.setImageTintList(ColorStateList.valueOf(Color.RED));
                icon4.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon5.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                shouye.setTextColor(Color.BLACK);
                jingxuan.setTextColor(Color.RED);
                video.setTextColor(Color.BLACK);
                music.setTextColor(Color.BLACK);
                wode.setTextColor(Color.BLACK);

                number = 0;
                isPlay = false;
            }
        });

        /*
         * 点击随机视频
         * */

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wall-clock time in milliseconds, compared with the last ad time stored in
                // MyApplication so the limit holds across activity instances.
                long nowAdClickChaoRanTime = System.currentTimeMillis();

                // Tapping this entry while the player is already showing only repaints the menu
                // and does not start a new round.
                if (! isPlay){

                    // Example: if the last round was at T, a tap at T + 3,600,001 ms starts
                    // showAdChaPing(), while a tap at exactly T + 3,600,000 ms does not, because
                    // the test is strict.
                    if (nowAdClickChaoRanTime - MyApplication.getInstance().getLastClickChaoRanTimeValue() > MAX_CLICK_CHAORAN_INTERVAL){
                        showAdChaPing();
                        MyApplication.getInstance().setLastClickChaoRanTime(nowAdClickChaoRanTime);
                    }

                    // The container's views are removed and it is hidden, so only the media3
                    // player area is visible while videos play.
                    media3.setVisibility(View.VISIBLE);
                    mainContainer.removeAllViews();
                    mainContainer.setVisibility(View.GONE);
                    playVideo();

                }

                icon1.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon2.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon3.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon4.setImageTintList(ColorStateList.valueOf(Color.RED));
                icon5.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                shouye.setTextColor(Color.BLACK);
                jingxuan.setTextColor(Color.BLACK);
                video.setTextColor(Color.BLACK);
                music.setTextColor(Color.RED);
                wode.setTextColor(Color.BLACK);

                number = 6;
                // Marks the player as active so the other menu handlers release it and later taps
                // here are ignored.
                isPlay = true;

            }
        });

        /*
         * 点击我的
         * */
        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same teardown as the other fragment entries before the WodeFragment page is
                // loaded.
                if (isPlay){
                    player.release();
                    mainContainer.setVisibility(View.VISIBLE);
                    media3.setVisibility(View.GONE);
                }

                showWode();

                icon1.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon2.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon3.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon4.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                icon5.setImageTintList(ColorStateList.valueOf(Color.RED));
                shouye.setTextColor(Color.BLACK);
                jingxuan.setTextColor(Color.BLACK);
                video.setTextColor(Color.BLACK);
                music.setTextColor(Color.BLACK);
                wode.setTextColor(Color.RED);

                number = 0;
                isPlay = false;

            }
        });

    }

    /*
    * 刷视频广告位
    * */

    private void showDrawVideo(){

        // The position id depends on getQingShaoNianValue() from MyApplication, not on the
        // qing_open preference read in this activity.
        if (!MyApplication.getInstance().getQingShaoNianValue()){
            ksIdCode = 13907000012L;
        } else {
            ksIdCode = 13907000038L;
        }

        KsScene scene = new KsScene.Builder(ksIdCode).build(); // 此处的posId为快手平台上申请的posId

        // The page fragment comes from the KS load manager and is then swapped into the container
        // like the app's own fragments.
        fragment = KsAdSDK.getLoadManager().loadContentPage(scene).getFragment();

        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved; if it is lost, the container keeps its previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

    }

    /*
    * 横视频
    * */
    private void showHorizontalVideo(){

        // Teen and non-teen modes use different position ids for the horizontal play page.
        if (!MyApplication.getInstance().getQingShaoNianValue()){
            ksIdCode = 13907000033L;
        } else {
            ksIdCode = 13907000052L;
        }


        KsScene scene = new KsScene.Builder(ksIdCode).build(); // 此处的posId为快手平台上申请的posId

        // Same pattern as showDrawVideo(), but for the horizontal play feed page.
        fragment = KsAdSDK.getLoadManager().loadHorizontalPlayFeedPage(scene).getFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

    }

    /*
    * 刷视频
    * */
    private void showFeedVideo(){

        // Teen and non-teen modes use different position ids for the feed page.
        if (!MyApplication.getInstance().getQingShaoNianValue()){
            ksIdCode = 13907000026L;
        } else {
            ksIdCode = 13907000045L;
        }


        KsScene scene = new KsScene.Builder(ksIdCode).build(); // 此处的posId为快手平台上申请的posId

        fragment = KsAdSDK.getLoadManager().loadFeedPage(scene).getFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

    }

    /*
    * 分类视频
    * */
    private void fenleiVideo(){

        // A new fragment instance is created on every call, so the page is rebuilt each time the
        // home entry is tapped.
        fragment = new FenLeiVideoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss();

    }

    /*
     * 青少年视频
     * */
    private void QingShaoNianVideo(){

        // Also called from showQueRen() right after teen mode is turned on, so the home page
        // switches at once.
        fragment = new QingShaoNianVideoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss();

    }



    /*
    * 显示音乐
    * */

    private void showMusic(){

        // Replaces the container with a new MusicFragment, in the same way as the other page
        // loaders.
        musicFragment = new MusicFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,musicFragment).commitAllowingStateLoss();

    }

    /*
     * 显示视频
     * */

    private void showExoPlayer(){

        // Replaces the container with a new ExoPlayerFragment from the exoplayer package.
        exoPlayerFragment = new ExoPlayerFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,exoPlayerFragment).commitAllowingStateLoss();

    }

    /*
    * 显示我的页面
    * */
    private void showWode(){

        // Replaces the container with a new WodeFragment each time the entry is tapped.
        wodeFragment = new WodeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,wodeFragment).commitAllowingStateLoss();


    }


    /*
    * 播放随机视频
    * */
    private void playVideo() {

        // rand is created here and reused by xuanze() and the player listeners, which therefore
        // depend on this method having run.
        rand = new Random();
        // nextInt(468) gives 0 to 467. The first clip always comes from the first category path,
        // whatever tab is currently selected.
        randomNumber = rand.nextInt(468);
        str_number = String.valueOf(randomNumber);

        API_URL = "http://video-host.example/media/youwan/" + str_number + ".mp4";

        // A tab change calls xuanze(), which replaces the playlist with a clip from the newly
        // chosen category.
        tab_remen.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                xuanze();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A new player is built and attached to playerView on each call.
        player = new ExoPlayer.Builder(MainActivity.this).build();
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // The same LayoutParams object is later edited by quanpingbofang() and onBackPressed().
        layoutParams = playerView.getLayoutParams();

        playerView.setFullscreenButtonClickListener(new PlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {

                // Only the third tab (position 2) reacts to the fullscreen button; on tabs 0 and 1
                // the click does nothing.
                switch (position){
                    case 0 :
                        break;
                    case 1 :
                        break;
                    case 2 :
                        quanpingbofang();
                        break;
                    default:
                        break;
                }
            }
        });

        mediaItem = MediaItem.fromUri(API_URL);
        player.setMediaItem(mediaItem);

        // Playback starts on the single item; the listener below keeps adding items so there is a
        // next one when a clip ends.
        player.prepare();
        player.play();

        // The listener is added after play() is called; the state changes it reacts to arrive
        // later through player callbacks.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At STATE_ENDED the player moves to the next queued item, if there is one, so
                // clips play back to back.
                if (playbackState == Player.STATE_ENDED) {
                    if (player.hasNextMediaItem()){
                        player.seekToNextMediaItem();
                        player.play();
                    }
                }
                Player.Listener.super.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Each change in playing state, both to playing and to paused, appends one more
                // random clip of the current category. Example: with position 1, a start and a
                // pause append two items from the second path, each from 0 to 829.
                switch (position){
                    case 0 :
                        randomNumber = rand.nextInt(468);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/youwan/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.addMediaItem(mediaItem);
                        break;
                    case 1 :
                        randomNumber = rand.nextInt(830);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/meishi/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.addMediaItem(mediaItem);
                        break;
                    case 2 :
                        randomNumber = rand.nextInt(467);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/dongman/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.addMediaItem(mediaItem);
                        break;
                    default:
                        break;
                }
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {

                // On a playback error the playlist is cleared and replaced with a fresh random
                // clip from the current category, then prepared and played again.
                switch (position){
                    case 0 :
                        randomNumber = rand.nextInt(468);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/youwan/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.clearMediaItems();
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        player.play();
                        break;
                    case 1 :
                        randomNumber = rand.nextInt(830);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/meishi/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.clearMediaItems();
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        player.play();
                        break;
                    case 2 :
                        randomNumber = rand.nextInt(467);
                        str_number = String.valueOf(randomNumber);
                        API_URL = "http://video-host.example/media/dongman/" + str_number + ".mp4";
                        mediaItem = MediaItem.fromUri(API_URL);
                        player.clearMediaItems();
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        player.play();
                        break;
                    default:
                        break;
                }
                Player.Listener.super.onPlayerError(error);

            }
        });

    }

    /**
     * Toggles fullscreen for the player and is reached only from the fullscreen button on tab 2.
     * Entering hides the bottom menu and tabs, sets immersive flags and landscape; leaving
     * restores portrait, the bars and fixed-width resizing.
     */
    private void quanpingbofang() {

        // The flag still holds the state from before this call; it is flipped at the end of the
        // method.
        if (isFullscreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            bottomMenu.setVisibility(View.VISIBLE);
            tab_remen.setVisibility(View.VISIBLE);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            bottomMenu.setVisibility(View.GONE);
            tab_remen.setVisibility(View.GONE);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Switching to landscape may cause a configuration change, so the layout settings
            // below follow the orientation request.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);
            playerView.requestLayout();
        }

        // Flipped after either branch, so consecutive clicks alternate between entering and
        // leaving fullscreen.
        isFullscreen = !isFullscreen;

    }

    /**
     * Runs on tab selection: picks a random clip from the category at position and replaces the
     * whole playlist with it. Relies on rand and player created by playVideo().
     */
    private void xuanze() {

        // The ranges differ per category: 0–467 for tab 0, 0–829 for tab 1 and 0–466 for tab 2.
        switch (position){
            case 0 :
                randomNumber = rand.nextInt(468);
                str_number = String.valueOf(randomNumber);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                API_URL = "http://video-host.example/media/youwan/" + str_number + ".mp4";
                mediaItem = MediaItem.fromUri(API_URL);
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();
                break;
            case 1 :
                randomNumber = rand.nextInt(830);
                str_number = String.valueOf(randomNumber);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                API_URL = "http://video-host.example/media/meishi/" + str_number + ".mp4";
                mediaItem = MediaItem.fromUri(API_URL);
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();
                break;
            case 2 :
                randomNumber = rand.nextInt(467);
                str_number = String.valueOf(randomNumber);
                // Tab 2 uses fixed-width resizing; tabs 0 and 1 fill the view.
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                API_URL = "http://video-host.example/media/dongman/" + str_number + ".mp4";
                mediaItem = MediaItem.fromUri(API_URL);
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();
                break;
            default:
                break;
        }

    }

    /*
    * 请求权限
    * */
    private void requestPermissions(){

        // Runtime permission requests exist only from API 23. On older versions the permission is
        // granted at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 0; the result is not handled here.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},0);
            }
        }

    }

    /*
    * 判断权限弹窗
    * */
    private boolean quanXianDialog(){

        // True once showQuanXian() has been shown. The menu3 handler sets it right after showing
        // the dialog.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(QUAN_XIAN,false);

    }

    /*
    * 展示可爱的权限弹窗
    * */
    private void showQuanXian(){

        //弹窗实现
        Dialog quan_dialog = new Dialog(this);
        quan_dialog.setContentView(R.layout.quanxian_dialog);
        quan_dialog.show();

        // The dialog's own views are reached through its window's content view, because the layout
        // is set on the dialog and not on the activity.
        View decor_view = quan_dialog.getWindow().getDecorView();
        View view = decor_view.findViewById(android.R.id.content);

        Button yunxu = view.findViewById(R.id.yunxu);
        TextView no_yunxu = view.findViewById(R.id.no_yunxu);

        // Allow dismisses the dialog and triggers the system permission request; the other button
        // only dismisses it.
        yunxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions();
                quan_dialog.dismiss();
            }
        });

        no_yunxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quan_dialog.dismiss();
            }
        });

    }


    /*
     * 判断青少年设置弹窗
     * */
    private boolean isQingShaoNianDialog(){

        // Reads the first-launch flag that onCreate() sets after showing the teen-mode prompt.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(QING_SHAO_NIAN,false);

    }

    /*
     * 展示青少年设置弹窗
     * */
    private void showQingShaoNian(){

        //弹窗实现
        Dialog qing_dialog = new Dialog(this);
        qing_dialog.setContentView(R.layout.qingshaonian_dialog);
        qing_dialog.show();

        View decor_view = qing_dialog.getWindow().getDecorView();
        View view = decor_view.findViewById(android.R.id.content);

        Button guanbi = view.findViewById(R.id.guanbi);
        TextView kaiqi = view.findViewById(R.id.kaiqi);

        // One button closes the prompt with no change; the other opens showQueRen() to turn on
        // teen mode with a password.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qing_dialog.dismiss();
            }
        });

        kaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qing_dialog.dismiss();
                showQueRen();
            }
        });

    }

    /**
     * Password dialog used both to turn teen mode on and to turn it off. The current flag, read
     * when the dialog opens, picks the prompt text and what the confirm button does.
     */
    private void showQueRen() {

        //弹窗实现
        Dialog queren_dialog = new Dialog(this);
        queren_dialog.setContentView(R.layout.querenguanbi_qingshaonian_dialog);
        queren_dialog.show();

        View decor_view = queren_dialog.getWindow().getDecorView();
        View view = decor_view.findViewById(android.R.id.content);

        Button queren = view.findViewById(R.id.queren);
        TextView fangqi = view.findViewById(R.id.fangqi);
        TextView mima_text = view.findViewById(R.id.mima_text);
        EditText mimashuru = view.findViewById(R.id.mimashuru);

        // Read once when the dialog opens, so confirm acts on the state at that moment.
        qing_open = qingshaonian_preferences.getBoolean(KEY_QING_OPEN,false);

        if (qing_open){
            mima_text.setText("您选择了关闭青少年模式，请您输入开启模式时设置的家长守护密码。正确验证后，将为您关闭青少年模式。");
        } else {
            mima_text.setText("您选择了开启青少年模式，请您输入一个自定义的家长守护密码。");
        }

        // If no password has ever been stored, the built-in default string passed here is what the
        // disable path compares against.
        mima_value = mima_preferences.getString(KEY_MIMA,"123456");

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is read at click time, so the user can retry in the same dialog after
                // a wrong password.
                mima = mimashuru.getText().toString();

                // Disable path: only an exact string match clears the flag and closes the dialog;
                // a wrong password keeps the dialog open with a toast.
                if (qing_open){
                    if (mima_value.equals(mima)) {
                        qingshaonian_preferences.edit().putBoolean(KEY_QING_OPEN,false).apply();
                        Toast.makeText(getApplicationContext(), "青少年模式关闭", Toast.LENGTH_SHORT).show();
                        queren_dialog.dismiss();
                    }else {
                        Toast.makeText(getApplicationContext(), "守护密码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Enable path: an empty entry is rejected; any non-empty text becomes the new
                    // password.
                    if (mimashuru.getText().toString().length() == 0){
                        Toast.makeText(getApplicationContext(), "请您先设置守护密码", Toast.LENGTH_SHORT).show();
                    }else {
                        // The password and the flag are both saved before the home fragment is
                        // switched, so the home entry sees teen mode on when tapped next.
                        mima_preferences.edit().putString(KEY_MIMA, mima).apply();
                        qingshaonian_preferences.edit().putBoolean(KEY_QING_OPEN,true).apply();

                        QingShaoNianVideo();

                        Toast.makeText(getApplicationContext(), "青少年模式开启", Toast.LENGTH_SHORT).show();
                        queren_dialog.dismiss();
                    }
                }


            }
        });

        fangqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queren_dialog.dismiss();
            }
        });


    }

    /*
    * 加载插屏广告
    * */
    private void showAdChaPing() {

        // Two independent loads start here. The full-screen video loads on its own, and the bqt →
        // ylh → ks chain ends in Bidding(), which may show the full-screen video in place of a low
        // bid.
        csjchaping();

        bqtchaping();

    }

    /**
     * Loads a vertical full-screen video ad. Nothing is shown from here; the cached ad is only
     * stored for Bidding() to use as a fallback.
     */
    private void csjchaping() {

        // The video of an earlier auction may have been shown already.
        mttFullScreenVideoAd = null;

        // A new ad-native object is created for each round.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        mCodeId = "YOUR_CSJ_CODE_ID";

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)//广告位ID
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)//视频广告的方向
                .build();

        // Loading is asynchronous. If the video is not cached before Bidding() runs,
        // mttFullScreenVideoAd is still null and the fallback branches are skipped.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            // Only this overload stores the ad; the other two load callbacks leave
            // mttFullScreenVideoAd null.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                mttFullScreenVideoAd = ttFullScreenVideoAd;

                showcsjchaping();

            }
        });



    }

    /**
     * Only attaches an interaction listener to the cached ad; every callback is empty. The ad is
     * shown from Bidding().
     */
    private void showcsjchaping() {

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
            public void onVideoComplete() {


            }

            @Override
            public void onSkippedVideo() {


            }
        });

    }

    /*
     * 获取快手插屏数据
     * */
    private void kschaping(){

        // Last link of the chain. Both outcomes set ksecpm and mKsInterstitialAd and then call
        // Bidding(), so every round that reaches here ends in one bidding pass.
        long KS_AD_ID = 13907000005L;

        KsScene scene = new KsScene.Builder(KS_AD_ID).build(); // 此处的posId为快手平台上申请的posId

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {

                ksecpm = 0;
                // The ad of an earlier auction was shown already.
                mKsInterstitialAd = null;
                Bidding();

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {

                // Only the first ad of the list is kept; an empty or null list counts as no bid.
                // Its eCPM and a muted play config are what Bidding() uses to show it.
                mKsInterstitialAd = list == null || list.isEmpty() ? null : list.get(0);

                ksecpm = mKsInterstitialAd == null ? 0 : mKsInterstitialAd.getECPM();

                // Sound is turned off for the KS interstitial; Bidding() passes this config when
                // it shows the ad.
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .build();

                Bidding();

            }

            @Override
            public void onRequestResult(int adNumber) {

            }
        });

    }

    /**
     * First link of the chain. onNoAd, onAdFailed and onADLoaded all continue to ylhchaping().
     */
    private void bqtchaping(){

        // A new ad object is created on each round, so bidding reports and show() act on this
        // round's ad.
        expressInterstitialAd = new ExpressInterstitialAd(this, "YOUR_BAIDU_AD_PLACE_ID");

        // Only the load outcome callbacks do work: onNoAd, onAdFailed and onADLoaded set bqtecpm
        // and move the chain on.
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onNoAd(int i, String s) {

                bqtecpm = 0;

                ylhchaping();

            }

            @Override
            public void onAdFailed(int i, String s) {

                bqtecpm = 0;

                ylhchaping();

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onADLoaded() {

                // An empty or non-numeric level counts as no bid.
                try {
                    bqtecpm = Integer.parseInt(expressInterstitialAd.getECPMLevel());
                } catch (NumberFormatException e) {
                    bqtecpm = 0;
                }
                ylhchaping();



            }

            @Override
            public void onADExposed() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onADExposureFailed() {

            }
        });

        // The download-window callbacks are all empty; they are set with the load listener before
        // load() is called.
        expressInterstitialAd.setDownloadListener(new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            /**
             * 在插屏下载信息确认弹窗显示时调用
             */
            @Override
            public void adDownloadWindowShow() {

            }

            /**
             * 在插屏下载信息确认弹窗被关闭时调用
             */
            @Override
            public void adDownloadWindowClose() {

            }

            /**
             * 在插屏下载隐私授权页面显示时调用
             */
            @Override
            public void onADPermissionShow() {

            }

            /**
             * 在插屏下载隐私授权页面被关闭时调用
             */
            @Override
            public void onADPermissionClose() {

            }

            /**
             * 在插屏下载应用隐私政策弹窗显示时调用
             */
            @Override
            public void onADPrivacyClick() {

            }

            /**
             * 在插屏下载应用隐私政策弹窗被关闭时调用
             */
            @Override
            public void onADPrivacyClose() {

            }
        });

        // Starts the asynchronous load; the chain continues from the listener callbacks.
        expressInterstitialAd.load();

    }

    /**
     * Second link of the chain. Only onRenderSuccess and onNoAD continue to kschaping(); the other
     * callbacks do nothing.
     */
    private void ylhchaping() {

        String posId = "YOUR_GDT_POS_ID"; // 互动插屏
        iad = new UnifiedInterstitialAD(this, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onRenderSuccess() {

                // The KS request starts here, and ylhecpm is assigned on the next line in this
                // same callback.
                kschaping();

                // The eCPM is read from the rendered ad and compared against the other two
                // networks in Bidding().
                ylhecpm = iad.getECPM();
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {

                // No ad also continues the chain, and ylhecpm becomes 0 so this network cannot
                // win.
                kschaping();

                ylhecpm = 0;

            }

            @Override
            public void onADOpened() {

            }
        });

        // Every media callback is empty; the listener is set before loading.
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

        setVideoOption();    // 设置视频相关参数，这个方法在load广告前调用
        // Starts the asynchronous load; the render or no-ad callback continues the chain.
        iad.loadAD();

    }

    /**
     * Video ads autoplay muted on any network, and setMaxVideoDuration(61) caps the allowed video
     * length.
     */
    private void setVideoOption() {
        VideoOption videoOption = new VideoOption
                .Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .build();

        iad.setVideoOption(videoOption);
        iad.setMaxVideoDuration(61);
    }

    /*
     * 竞价
     * */
    private void Bidding() {

        // Both bidding reports go out before anything is shown, using the eCPM values gathered by
        // the bqt, ylh, ks callback chain. Each reports a win only for the network that wins
        // below; ylhClientBidding also needs more than a fixed 1000.
        clientBidding();
        ylhClientBidding();

        // Strict comparisons decide ties: bqt must beat ylh to win, so equal values go to the
        // ylh/ks side. Example: bqt 300, ylh 500, ks 400 takes the else branch, ylh beats ks, and
        // iad.show() runs.
        if (bqtecpm > ylhecpm){

            if (bqtecpm > ksecpm){

                // A winning eCPM under 200 is replaced by the cached full-screen video when one
                // exists. Example: bqt 150, ylh 100, ks 0 shows the full-screen video if it is
                // cached, and otherwise shows the bqt ad.
                if (bqtecpm < 200 && mttFullScreenVideoAd != null){
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else {
                    expressInterstitialAd.show();
                }

            }else {
                if (ksecpm < 200 && mttFullScreenVideoAd != null){
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else {
                    mKsInterstitialAd.showInterstitialAd(mActivity,videoPlayConfig);
                }
            }

        } else {
            if (ylhecpm > ksecpm){
                if (ylhecpm < 200 && mttFullScreenVideoAd != null){
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else {
                    iad.show();
                }
            }else {
                // When all three bids are 0, this branch is taken: the cached full-screen video is
                // shown if present, otherwise the KS ad if one loaded, otherwise nothing.
                if (ksecpm < 200 && mttFullScreenVideoAd != null){
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
                } else if (mKsInterstitialAd != null) {
                    mKsInterstitialAd.showInterstitialAd(mActivity,videoPlayConfig);
                }
            }
        }

    }

    /**
     * Reports the outcome to expressInterstitialAd. It wins when bqtecpm beats ylhecpm and
     * ksecpm, the same test as the first branches of Bidding().
     */
    private void clientBidding() {

        boolean isWin = bqtecpm >ylhecpm && bqtecpm > ksecpm;
        if (isWin) {
            // 竞胜通知
            LinkedHashMap<String, Object> ext = new LinkedHashMap<String, Object>();
            // The win report sends fixed values plus the current time in seconds. The loss report
            // below passes ylhecpm as its ecpm.
            ext.put("ecpm", "1000");
            ext.put("adn", 2);
            ext.put("ad_t", 2);
            ext.put("ad_n", "优量汇");
            ext.put("ad_time", System.currentTimeMillis() / 1000);
            ext.put("bid_t", 3);
            ext.put("ad_ti", "title");
            expressInterstitialAd.biddingSuccess(ext, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isSuccess, String message, HashMap<String, Object> param) {
                }
            });
        } else {
            // 竞败通知
            LinkedHashMap<String, Object> ext = new LinkedHashMap<String, Object>();
            ext.put("ecpm", ylhecpm);
            ext.put("adn", 2);
            ext.put("ad_t", 2);
            ext.put("ad_time", 2);
            ext.put("bid_t", 3);
            ext.put("is_s", 1);
            ext.put("is_c", 1);
            expressInterstitialAd.biddingFail(ext, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isSuccess, String message, HashMap<String, Object> param) {
                }
            });
        }
    }

    /**
     * Reports a win to iad only when ylhecpm is above 1000 and ylh wins Bidding(): 1200 wins,
     * 1000 loses.
     */
    private void ylhClientBidding() {

        boolean isWin = ylhecpm > 1000 && ylhecpm >= bqtecpm && ylhecpm > ksecpm;
        if (isWin) {
            // 竞胜通知
            LinkedHashMap<String, Object> ext = new LinkedHashMap<String, Object>();
            // The expected cost is ylhecpm itself, against a fixed highest losing price of 1000.
            ext.put(IBidding.EXPECT_COST_PRICE, ylhecpm);
            ext.put(IBidding.HIGHEST_LOSS_PRICE, 1000);
            iad.sendWinNotification(ext);
        } else {
            // 竞败通知
            LinkedHashMap<String, Object> ext = new LinkedHashMap<String, Object>();
            // Loss reports always send a winning price of 1000 and loss reason 1, whatever the
            // other networks bid.
            ext.put(IBidding.WIN_PRICE, 1000);
            ext.put(IBidding.LOSS_REASON, 1);
            ext.put(IBidding.ADN_ID, "2");

            iad.sendLossNotification(ext);
        }
    }

    @Override
    public void onBackPressed() {

        long now = System.currentTimeMillis();

        // In fullscreen, Back only restores portrait, the bars and fixed-width resizing, and flips
        // the flag. It does not count toward the exit gesture.
        if (isFullscreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            bottomMenu.setVisibility(View.VISIBLE);
            tab_remen.setVisibility(View.VISIBLE);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            isFullscreen = !isFullscreen;

        }else {

            // Example: a press at 10,000 ms shows the toast and stores 10,000. A press at 11,500
            // is within 2000 ms and sends the task back; a press at 12,500 shows the toast again.
            if (now - mLastBackPressedTime > MAX_PRESS_BACK_INTERVAL){

                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mLastBackPressedTime = now;

            } else{

                // Moves the whole task to the background instead of finishing the activity, so the
                // activity stays alive.
                moveTaskToBack(true);

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null){
            // Pauses playback without releasing the player, so onResume() can continue from the
            // same position.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null){
            // Resumes automatically whenever a player exists. This applies even after another menu
            // entry has released it, since the field is not cleared.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ylh interstitial and the player are freed here; the other ad objects are left
        // as they are.
        if (iad != null) {
            iad.destroy();
        }
        if (player != null){
            player.release();
        }

    }

}
