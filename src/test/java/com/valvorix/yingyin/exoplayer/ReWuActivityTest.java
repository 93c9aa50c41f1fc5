/*
 * Opens the dance clip screen and idles the main looper so the start-up work has run. It then
 * checks the player's first clip address, its play state across pause and resume, the back view,
 * and the interstitial ad the Ads class reports. The auction cases give prices in the order 穿山甲,
 * 百度, 优量汇, 快手, and the prices are cleared after each test.
 */
package com.valvorix.yingyin.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.valvorix.yingyin.Ads;
import com.valvorix.yingyin.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Random dance clips from the clip host and the page's hourly interstitial auction. */
@RunWith(RobolectricTestRunner.class)
public class ReWuActivityTest {

    @After
    public void clearPrices() {
        Ads.clear();
    }

    private static ActivityController<ReWuActivity> open() {
        ActivityController<ReWuActivity> screen = Robolectric.buildActivity(ReWuActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void playsAShortClipAndPausesAndResumesWithTheScreen() {
        ActivityController<ReWuActivity> screen = open();
        Player player = ((PlayerView) screen.get().findViewById(R.id.playerview)).getPlayer();
        String clip = player.getCurrentMediaItem().localConfiguration.uri.toString();
        // The clip address must be a numbered mp4 under /xiaoshipin/ on video.example; the
        // assertion message shows the address when it doesn't match.
        assertTrue(clip, clip.matches("http://video\\.example/xiaoshipin/\\d+\\.mp4"));
        assertTrue(player.getPlayWhenReady());

        screen.pause();
        assertFalse(player.getPlayWhenReady());
        screen.resume();
        assertTrue(player.getPlayWhenReady());

        screen.get().findViewById(R.id.back).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void theInterstitialRunsAtMostOnceAnHour() {
        open();
        // With no prices set, the first opening shows 穿山甲's full-screen video; after its dialog is
        // dismissed, a second opening shows no ad.
        assertEquals("穿山甲 全屏视频广告", Ads.shown());
        ShadowDialog.getLatestDialog().dismiss();
        open();
        assertNull(Ads.shown());
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheAuction() {
        assertEquals("百度 插屏广告", Ads.onOpening(ReWuActivity.class, "rewu", 150, 300, 200, 100));
        assertEquals("优量汇 插屏广告", Ads.onOpening(ReWuActivity.class, "rewu", 150, 100, 300, 200));
        assertEquals("快手 插屏广告", Ads.onOpening(ReWuActivity.class, "rewu", 150, 100, 200, 300));
        // When none of the other three tops 穿山甲's 150, including a tie from 百度 at 150, 穿山甲's
        // full-screen video wins; in the -1 case 优量汇 still wins at 300.
        assertEquals("穿山甲 全屏视频广告", Ads.onOpening(ReWuActivity.class, "rewu", 150, 150, 100, 120));
        assertEquals("优量汇 插屏广告", Ads.onOpening(ReWuActivity.class, "rewu", 150, -1, 300, 200));
    }
}
