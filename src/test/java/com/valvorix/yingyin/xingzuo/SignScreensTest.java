package com.valvorix.yingyin.xingzuo;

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

/** J15: a sign screen fetches today's fortune and spreads it over its nine views. */
@RunWith(RobolectricTestRunner.class)
public class SignScreensTest {
    private static final int[] VIEWS = {R.id.zonghe, R.id.aiqing, R.id.gongzuo, R.id.caiyun, R.id.jiankang,
            R.id.yanse, R.id.shuzhi, R.id.guiren, R.id.gaishu};

    private static String fortune(Class<? extends Activity> sign) {
        Activity screen = Robolectric.buildActivity(sign).setup().get();
        Wait.until(() -> ((TextView) screen.findViewById(R.id.gaishu)).length() > 0);
        StringBuilder all = new StringBuilder();
        for (int id : VIEWS) {
            CharSequence text = ((TextView) screen.findViewById(id)).getText();
            assertTrue(text.length() > 0);
            all.append(text).append('|');
        }
        assertTrue(all.toString().matches("\\d+%\\|.*"));
        return all.toString();
    }

    @Test
    public void twoSignsFillTheirNineViewsWithTheirOwnFortune() {
        assertNotEquals(fortune(BaiYangActivity.class), fortune(ShiZiActivity.class));
    }
}
