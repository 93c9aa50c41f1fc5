/*
 * Opens each sign screen, waits until its network answer has filled the views, and reads the nine
 * readings in VIEWS order as one string joined with '|'. One test checks that two signs get
 * different text. The other feeds each of the ten screens an error reply by reflection and checks
 * that nothing on screen changes.
 */
package com.valvorix.yingyin.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valvorix.yingyin.R;
import com.valvorix.yingyin.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** A sign screen fetches today's fortune and spreads it over its nine views. */
@RunWith(RobolectricTestRunner.class)
public class SignScreensTest {
    private static final int[] VIEWS = {R.id.zonghe, R.id.aiqing, R.id.gongzuo, R.id.caiyun, R.id.jiankang,
            R.id.yanse, R.id.shuzhi, R.id.guiren, R.id.gaishu};
    private static final List<Class<? extends Activity>> SIGNS = Arrays.asList(BaiYangActivity.class,
            JinNiuActivity.class, ShuangZiActivity.class, JuXieActivity.class, ShiZiActivity.class, ChuNvActivity.class,
            SheShouActivity.class, MoXieActivity.class, ShuiPingActivity.class, ShuangYuActivity.class);

    private static Activity open(Class<? extends Activity> sign) {
        Activity screen = Robolectric.buildActivity(sign).setup().get();
        // gaishu is the last of VIEWS; readings then asserts that every one of the nine has text.
        Wait.until(() -> ((TextView) screen.findViewById(R.id.gaishu)).length() > 0);
        return screen;
    }

    private static String readings(Activity screen) {
        StringBuilder all = new StringBuilder();
        for (int id : VIEWS) {
            CharSequence text = ((TextView) screen.findViewById(id)).getText();
            assertTrue(text.length() > 0);
            all.append(text).append('|');
        }
        return all.toString();
    }

    private static String fortune(Class<? extends Activity> sign) {
        String all = readings(open(sign));
        // The first reading, zonghe, must be a percentage such as 75%, followed directly by the
        // separator.
        assertTrue(all.matches("\\d+%\\|.*"));
        return all;
    }

    @Test
    public void twoSignsFillTheirNineViewsWithTheirOwnFortune() {
        assertNotEquals(fortune(BaiYangActivity.class), fortune(ShiZiActivity.class));
    }

    /** The service's answer, with HTTP 200, to a bad key or a day's calls used up: no result. */
    @Test
    public void anErrorReplyLeavesEachSignsReadingsAsTheyAre() throws Exception {
        for (Class<? extends Activity> sign : SIGNS) {
            Activity screen = open(sign);
            String before = readings(screen);
            // Reflection ties the test to a private field responseBody and a private method showUI
            // in every sign class; renaming either throws NoSuchFieldException or
            // NoSuchMethodException here.
            Field body = sign.getDeclaredField("responseBody");
            body.setAccessible(true);
            body.set(screen, "{\"code\":150,\"msg\":\"API可用次数不足\"}");
            Method showUI = sign.getDeclaredMethod("showUI");
            showUI.setAccessible(true);
            showUI.invoke(screen);
            // The sign's simple name is the assertion message, so a failure names the screen that
            // changed.
            assertEquals(sign.getSimpleName(), before, readings(screen));
        }
    }
}
