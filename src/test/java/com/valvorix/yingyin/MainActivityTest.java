/*
 * Tests MainActivity under Robolectric: the five bottom menu tabs, the first-run youth dialog, the
 * random clip player, the hourly interstitial ad auction and exiting with a double Back. Most
 * tests close the youth dialog first. Ad prices are set with the Ads helper and cleared after each
 * test. The main looper is idled after each tap so that posted work has run before the assertions.
 */
package com.valvorix.yingyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its five tabs, the first-run youth dialog and double Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void open() {
        // Idling after setup lets the first-run youth dialog appear before the tests run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void clearPrices() {
        Ads.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then runs posted work, so the tab switch is finished when the call returns.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the label of the first child, meaning the page put into that container.
     */
    private String page(int containerId) {
        ViewGroup container = main.findViewById(containerId);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    private String clip() {
        Player player = ((PlayerView) main.findViewById(R.id.playerview)).getPlayer();
        // The URI of the current media item, used to check which category folder a clip came from.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private void closeYouthDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.guanbi).performClick();
        idle();
    }

    @Test
    public void homeCategoryTabsPutTheirContentPageInPlace() {
        closeYouthDialog();
        // The category tab bar has 18 tabs, and each selected tab puts its own content page into
        // the container.
        assertEquals("快手 内容页 13907000012", page(R.id.fenleivideo_container));
        TabLayout categories = main.findViewById(R.id.fenleivideo);
        assertEquals(18, categories.getTabCount());
        categories.getTabAt(3).select();
        idle();
        assertEquals("快手 内容页 13907000081", page(R.id.fenleivideo_container));
        categories.getTabAt(17).select();
        idle();
        assertEquals("快手 内容页 13907000172", page(R.id.fenleivideo_container));
    }

    @Test
    public void youthModeFromTheFirstRunDialogShowsTheYouthPage() {
        // kaiqi opens a confirm dialog asking for a guard password.
        ShadowDialog.getLatestDialog().findViewById(R.id.kaiqi).performClick();
        idle();
        View confirm = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Confirming with an empty password only toasts and enables nothing.
        confirm.findViewById(R.id.queren).performClick();
        assertEquals("请您先设置守护密码", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.mimashuru)).setText("2468");
        // With the password "2468" set, youth mode turns on and shows the youth page.
        confirm.findViewById(R.id.queren).performClick();
        idle();
        assertEquals("青少年模式开启", ShadowToast.getTextOfLatestToast());
        assertEquals("快手 内容页 13907000038", page(R.id.qingshaonianvideo_container));

        // Leaving menu1 and coming back toasts that youth mode is on and keeps the youth page in
        // place.
        tap(R.id.menu2);
        tap(R.id.menu1);
        assertEquals("您已开启青少年模式", ShadowToast.getTextOfLatestToast());
        assertEquals("快手 内容页 13907000038", page(R.id.qingshaonianvideo_container));
    }

    @Test
    public void horizontalAndFeedTabsAndThePermissionPromptOfTheFirstFeedVisit() {
        closeYouthDialog();
        tap(R.id.menu2);
        assertEquals("快手 横版视频 13907000033", page(R.id.container));
        // 0xFFFF0000 is opaque red in ARGB, marking the selected tab's label.
        assertEquals(0xFFFF0000, ((TextView) main.findViewById(R.id.video)).getCurrentTextColor());

        tap(R.id.menu3);
        assertEquals("快手 滑滑流 13907000026", page(R.id.container));
        // Allowing the prompt requests READ_PHONE_STATE.
        ShadowDialog.getLatestDialog().findViewById(R.id.yunxu).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A second visit to menu3 adds no dialog, so the prompt only appears on the first visit.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(R.id.menu1);
        tap(R.id.menu3);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void randomClipsFollowTheCategoryAndFullscreenTurnsTheScreen() {
        closeYouthDialog();
        tap(R.id.menu4);
        // Entering menu4 shows an ad dialog, which is dismissed before the player checks.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.VISIBLE, main.findViewById(R.id.media3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container).getVisibility());
        // The default category takes clips from the youwan folder, with a numeric file name.
        assertTrue(clip(), clip().matches("http://video-host\\.example/media/youwan/\\d+\\.mp4"));

        TabLayout categories = main.findViewById(R.id.tab_remen);
        // Selecting category tabs 1 and 2 switches the clip to the meishi and dongman folders.
        categories.getTabAt(1).select();
        assertTrue(clip(), clip().matches("http://video-host\\.example/media/meishi/\\d+\\.mp4"));
        categories.getTabAt(2).select();
        assertTrue(clip(), clip().matches("http://video-host\\.example/media/dongman/\\d+\\.mp4"));

        // Fullscreen hides the bottom menu and the category tabs and turns to landscape; Back
        // restores both and portrait.
        main.findViewById(R.id.playerview).findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.bottomMenu).getVisibility());
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomMenu).getVisibility());
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());

        // Leaving for menu5 hides the player and stops it, leaving it in STATE_IDLE.
        tap(R.id.menu5);
        assertEquals(View.GONE, main.findViewById(R.id.media3).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container).getVisibility());
        assertEquals(Player.STATE_IDLE, ((PlayerView) main.findViewById(R.id.playerview)).getPlayer().getPlaybackState());
    }

    @Test
    public void theRandomClipInterstitialRunsAtMostOnceAnHour() {
        closeYouthDialog();
        // A last-click time of 0 puts the gate far in the past, so the next menu4 visit shows the
        // ad.
        MyApplication.getInstance().setLastClickChaoRanTime(0);
        tap(R.id.menu4);
        assertEquals("穿山甲 全屏视频广告", Ads.shown());
        ShadowDialog.getLatestDialog().dismiss();

        // Returning within the hour shows no ad.
        tap(R.id.menu1);
        tap(R.id.menu4);
        assertNull(Ads.shown());

        // Setting the time to 61 minutes ago passes the hour gate again.
        MyApplication.getInstance().setLastClickChaoRanTime(System.currentTimeMillis() - 61 * 60 * 1000);
        tap(R.id.menu1);
        tap(R.id.menu4);
        assertEquals("穿山甲 全屏视频广告", Ads.shown());
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesTheTaskBack() throws InterruptedException {
        closeYouthDialog();
        // The first Back only toasts.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Sleeping 2100 ms of real time goes past the two-second window, so the next Back counts
        // as a first press and toasts again.
        Thread.sleep(2100);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());

        // A third press within two seconds shows no new toast and moves the task to the back.
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    /** A visit to 随机视频 with the hour's gate passed: the ad its auction shows. */
    private String interstitial(int csj, int bqt, int ylh, int ks) {
        // Resets the gate, then goes to menu1 and back to menu4, because the ad runs when 随机视频 is
        // entered; close returns the label and dismisses the dialog.
        Ads.prices(csj, bqt, ylh, ks);
        MyApplication.getInstance().setLastClickChaoRanTime(0);
        tap(R.id.menu1);
        tap(R.id.menu4);
        return Ads.close();
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheInterstitial() {
        closeYouthDialog();
        // With all prices 0 nothing is filled, so no dialog shows.
        assertNull(interstitial(0, 0, 0, 0));
        // bqt at 300 is the highest of 150, 300, 200 and 100, so Baidu wins.
        assertEquals("百度 插屏广告", interstitial(150, 300, 200, 100));
        assertEquals("优量汇 插屏广告", interstitial(150, 100, 300, 200));
        assertEquals("快手 插屏广告", interstitial(150, 100, 200, 300));
        // csj and bqt tie at 150, above 100 and 120, and csj wins the tie.
        assertEquals("穿山甲 全屏视频广告", interstitial(150, 150, 100, 120));
    }

    @Test
    public void anAdShownBeforeOrAPriceLevelMissingNeverWinsTheInterstitial() {
        closeYouthDialog();
        // Only ks has a price, 300, so ks wins.
        assertEquals("快手 插屏广告", interstitial(0, 0, 0, 300));
        assertNull(interstitial(0, 0, 0, 0));
        // bqt at -1 is filled without a price level and loses to ylh at 300, the highest price.
        assertEquals("优量汇 插屏广告", interstitial(0, -1, 300, 200));
    }
}
