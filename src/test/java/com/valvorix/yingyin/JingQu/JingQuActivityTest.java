/*
 * Tests the scenic spot lookup screen: type a name into shuru, tap chaxun, then check the result
 * views or the toast. The answer arrives asynchronously, so each test waits on a condition before
 * asserting.
 */
package com.valvorix.yingyin.JingQu;

import static org.junit.Assert.assertEquals;

import android.view.View;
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

/** Scenic spot lookup. */
@RunWith(RobolectricTestRunner.class)
public class JingQuActivityTest {
    private JingQuActivity screen;

    @Before
    public void open() {
        // A new activity per test, so the text box and visibility start fresh.
        screen = Robolectric.buildActivity(JingQuActivity.class).setup().get();
    }

    private void ask(String name) {
        ((EditText) screen.findViewById(R.id.shuru)).setText(name);
        screen.findViewById(R.id.chaxun).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aKnownSpotShowsNamePlaceAndText() {
        ask("西湖");
        // Waits for neirong to become visible, which marks a filled-in result.
        Wait.until(() -> screen.findViewById(R.id.neirong).getVisibility() == View.VISIBLE);
        assertEquals("西湖", text(R.id.mingcheng));
        // didian joins province and city with a full-width comma.
        assertEquals("浙江，杭州市", text(R.id.didian));
        assertEquals("西湖位于杭州市西部，三面环山，有苏堤、白堤和三潭印月等景点，2011年列入世界遗产名录。", text(R.id.jieshao));
    }

    @Test
    public void anUnknownSpotToastsAndShowsNothing() {
        ask("不存在的景区");
        // The check runs only once a toast exists, since no result view changes on failure.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("查询不到您要找的景区，请核对景区名称是否正确", ShadowToast.getTextOfLatestToast());
        // The result block stays hidden when the lookup fails.
        assertEquals(View.GONE, screen.findViewById(R.id.neirong).getVisibility());
    }
}
