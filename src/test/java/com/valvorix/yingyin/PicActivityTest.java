package com.valvorix.yingyin;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A random picture from the picture host; 下一张 loads another, 返回 closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicActivityTest {

    /** The placeholder (aixin) and the error picture are 64 x 64; Glide fits the host's 240 x 320 picture to the view. */
    private static boolean served(Drawable drawable) {
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getHeight() > 64;
    }

    @Test
    public void showsAPictureFromTheHostAndNextLoadsAnother() {
        PicActivity screen = Robolectric.buildActivity(PicActivity.class).setup().get();
        ImageView picture = screen.findViewById(R.id.pic_container);
        Wait.until(() -> served(picture.getDrawable()));
        Drawable first = picture.getDrawable();

        screen.findViewById(R.id.next).performClick();
        Wait.until(() -> picture.getDrawable() != first && served(picture.getDrawable()));
        assertNotSame(first, picture.getDrawable());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
