/*
 * Opens the privacy, feedback, video feed and news feed screens one at a time and checks what each
 * shows right after setup. The privacy page's WebView must hold the bundled policy file, and each
 * feed page must put a TextView naming its channel first in its container. The two pages with a
 * back view are also checked to finish when it is tapped.
 */
package com.valvorix.yingyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvorix.yingyin.xinwen.XinWenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The small screens of 我的: privacy policy, feedback, video feed, news feed. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Taps the screen's back view and expects the activity to be finishing; a layout without
     * R.id.back makes findViewById return null and the click throw.
     */
    private static void backCloses(Activity screen) {
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePrivacyPageShowsThePolicyAndBackCloses() {
        YinsiActivity screen = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        WebView policy = screen.findViewById(R.id.yinsi);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());
        backCloses(screen);
    }

    @Test
    public void theFeedbackPageBackCloses() {
        backCloses(Robolectric.buildActivity(FankuiActivity.class).setup().get());
    }

    @Test
    public void theFeedPagesShowTheirChannelInTheirContainer() {
        JingCaiShiPinActivity video = Robolectric.buildActivity(JingCaiShiPinActivity.class).setup().get();
        ViewGroup videoFeed = video.findViewById(R.id.jingcaiContainer);
        assertEquals("百度内容 频道 1033", ((TextView) videoFeed.getChildAt(0)).getText().toString());

        XinWenActivity news = Robolectric.buildActivity(XinWenActivity.class).setup().get();
        ViewGroup newsFeed = news.findViewById(R.id.xinwenContainer);
        assertEquals("百度内容 频道 1022", ((TextView) newsFeed.getChildAt(0)).getText().toString());
    }
}
