/*
 * Types a province into diqu, taps chaxun and waits on the main looper for the network answer,
 * then checks the four price views or the toast.
 */
package com.valvorix.yingyin.youjia;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.valvorix.yingyin.R;
import com.valvorix.yingyin.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fuel prices of a typed province. */
@RunWith(RobolectricTestRunner.class)
public class YouJiaActivityTest {
    private YouJiaActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(YouJiaActivity.class).setup().get();
    }

    private void ask(String province) {
        ((EditText) screen.findViewById(R.id.diqu)).setText(province);
        screen.findViewById(R.id.chaxun).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aProvinceFillsTheFourPrices() {
        ask("北京");
        // Only caiyou is waited on, so the other three prices must be set no later than it.
        Wait.until(() -> text(R.id.caiyou).length() > 0);
        assertEquals("7.35", text(R.id.qiyou92));
        assertEquals("7.82", text(R.id.qiyou95));
        assertEquals("9.32", text(R.id.qiyou98));
        assertEquals("7.21", text(R.id.caiyou));
    }

    @Test
    public void anUnknownProvinceToastsAndFillsNothing() {
        // The latest toast stays null until a toast is shown, which the wait relies on; the price
        // views must stay empty.
        ask("火星");
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("查询不到该地区的油价，请输入省份名称，如：北京", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.qiyou92));
    }
}
