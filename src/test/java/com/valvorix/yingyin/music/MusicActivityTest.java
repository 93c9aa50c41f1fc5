/*
 * Opens the DJ music screen, idles the main looper and checks its WebView. The checks cover the
 * site's home page loaded first, which links its client stops, and how the back key walks the page
 * history before closing. The interstitial cases match the dance screen's, but run with the dj
 * name and prices in the order 穿山甲, 百度, 优量汇, 快手.
 */
package com.valvorix.yingyin.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.valvorix.yingyin.Ads;
import com.valvorix.yingyin.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The DJ site page and its hourly interstitial auction. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    @After
    public void clearPrices() {
        Ads.clear();
    }

    private static MusicActivity open() {
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void loadsTheSiteRefusesDownloadsAndBackWalksTheHistory() {
        MusicActivity screen = open();
        WebView page = screen.findViewById(R.id.dj_music);
        assertEquals("http://www.36dj.com/", shadowOf(page).getLastLoadedUrl());
        // true from shouldOverrideUrlLoading means the WebView doesn't load the link: paths under
        // /down/ and /e/ are stopped, and a /dj/ page loads.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.36dj.com/down/123.html"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.36dj.com/e/x.php"));
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.36dj.com/dj/1.html"));

        // The shadow's canGoBack decides the branch: with history the key goes back once and the
        // activity stays, and without it the key finishes the activity.
        shadowOf(page).setCanGoBack(true);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(page).setCanGoBack(false);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theInterstitialRunsAtMostOnceAnHour() {
        open();
        // No prices are set here, and 穿山甲's full-screen video is expected on the first opening.
        assertEquals("穿山甲 全屏视频广告", Ads.shown());
        ShadowDialog.getLatestDialog().dismiss();
        open();
        assertNull(Ads.shown());
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheAuction() {
        assertEquals("百度 插屏广告", Ads.onOpening(MusicActivity.class, "dj", 150, 300, 200, 100));
        assertEquals("优量汇 插屏广告", Ads.onOpening(MusicActivity.class, "dj", 150, 100, 300, 200));
        assertEquals("快手 插屏广告", Ads.onOpening(MusicActivity.class, "dj", 150, 100, 200, 300));
        // A tie at 150 between 穿山甲 and 百度 goes to 穿山甲's full-screen video.
        assertEquals("穿山甲 全屏视频广告", Ads.onOpening(MusicActivity.class, "dj", 150, 150, 100, 120));
    }
}
