/*
 * Tests the splash screen under Robolectric: the privacy consent dialog, the ad auction and the
 * move to MainActivity. Ad prices are set per network through system properties with the Ads
 * helper, and cleared after each test. Each test resets the LocalBroadcastManager singleton and
 * re-runs MyApplication.onCreate, so the consent receiver is registered against the fresh
 * instance. The main looper is idled after launches and clicks so that posted work runs before the
 * assertions.
 */
package com.valvorix.yingyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Consent, SDK start, the splash auction, and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {

    /** LocalBroadcastManager is a process-wide singleton: give each test's MyApplication a fresh one. */
    @Before
    public void freshBroadcastManager() throws Exception {
        // Clearing the private static mInstance makes the next getInstance call build a new
        // manager, so receivers from earlier tests can't fire.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // registers MyApplication's consent receiver again, now with the fresh one
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void clearPrices() {
        // Removes the stub.ecpm properties, so prices from one test don't carry into the next.
        Ads.clear();
    }

    private static void idle() {
        // Runs all tasks queued on the main looper; without it, posted dialog and auction work
        // would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentLeadsThroughTheAuctionToTheWinningAdAndOnToMain() {
        // With no stored consent, the launch shows the policy dialog.
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView policy = dialog.findViewById(R.id.yinsi);
        // The policy WebView loads a bundled asset page.
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());

        // Accepting the policy dismisses the dialog and starts the auction, which puts one ad view
        // in splash_container.
        dialog.findViewById(R.id.yes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        TextView ad = (TextView) container.getChildAt(0);
        assertEquals("快手 开屏广告", ad.getText().toString());

        // Tapping the ad both starts MainActivity and finishes the splash.
        ad.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoAdFilledMainOpensStraightAfterConsent() {
        // All zero prices leave no network filled, so after consent the splash goes straight to
        // MainActivity.
        Ads.prices(0, 0, 0, 0);
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLaterLaunchShowsNoDialogAndStillRunsTheAuction() {
        // The first launch stores consent; the second launch must show no dialog, so the
        // shown-dialog count stays at 1.
        Robolectric.buildActivity(AdSplashActivity.class).setup();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();

        AdSplashActivity again = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ViewGroup container = again.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
    }

    /** A launch after consent, with these prices: the ad its auction puts in the splash. */
    private String winner(int csj, int bqt, int ylh, int ks) throws Exception {
        // Called several times within one test, so it resets the broadcast manager before each
        // launch.
        freshBroadcastManager();
        Ads.prices(csj, bqt, ylh, ks);
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        idle();
        return Ads.in(splash.findViewById(R.id.splash_container));
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheSplash() throws Exception {
        // Stores consent directly, so no dialog appears; commit writes synchronously before the
        // launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("privacy_policy_accepted", true).commit();
        // With csj 150, bqt 0, ylh 300 and ks 200, ylh has the highest price and wins.
        assertEquals("优量汇 开屏广告", winner(150, 0, 300, 200));
        // With ks raised to 300, ks now has the highest price.
        assertEquals("快手 开屏广告", winner(150, 0, 200, 300));
        // With ylh at 80 and ks at 50, both below csj's 150, csj wins.
        assertEquals("穿山甲 开屏广告", winner(150, 0, 80, 50));
    }
}
