/*
 * Taps each of the ten sign buttons on the picker in turn and reads the intent each tap started,
 * then checks that back finishes the picker.
 */
package com.valvorix.yingyin.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valvorix.yingyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign picker opens each of the ten sign screens. */
@RunWith(RobolectricTestRunner.class)
public class XingZuoActivityTest {

    @Test
    public void eachSignOpensItsScreen() {
        XingZuoActivity picker = Robolectric.buildActivity(XingZuoActivity.class).setup().get();
        int[] signs = {R.id.baiyang, R.id.jinniu, R.id.shuangzi, R.id.juxie, R.id.shizi,
                R.id.chunv, R.id.sheshou, R.id.moxie, R.id.shuiping, R.id.shuangyu};
        // screens is matched to signs by index, so both arrays must keep the same order and
        // length. A mismatch fails with the wrong class name, and a tap that starts nothing throws
        // on the null intent.
        Class<?>[] screens = {BaiYangActivity.class, JinNiuActivity.class, ShuangZiActivity.class, JuXieActivity.class,
                ShiZiActivity.class, ChuNvActivity.class, SheShouActivity.class, MoXieActivity.class,
                ShuiPingActivity.class, ShuangYuActivity.class};
        for (int i = 0; i < signs.length; i++) {
            picker.findViewById(signs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
        picker.findViewById(R.id.back).performClick();
        assertTrue(picker.isFinishing());
    }
}
