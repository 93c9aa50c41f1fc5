/*
 * Drives the recipe screen through its search box, its search button and the next and shoufen
 * paging buttons. Before checking the dish name, ingredients, toast or button state, it waits on
 * the main looper for each network answer. The paging tests rely on the order of the answers: 鸡蛋
 * gives 西红柿炒鸡蛋 first and 韭菜炒鸡蛋 second, and 可乐 gives a single dish.
 */
package com.valvorix.yingyin.caipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Recipe search and its paging. */
@RunWith(RobolectricTestRunner.class)
public class CaiPuActivityTest {
    private CaiPuActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(CaiPuActivity.class).setup().get();
    }

    private void search(String word) {
        ((EditText) screen.findViewById(R.id.shuru)).setText(word);
        screen.findViewById(R.id.chaxun).performClick();
    }

    private void showsDish(String name) {
        Wait.until(() -> name.equals(((TextView) screen.findViewById(R.id.mingcheng)).getText().toString()));
    }

    private void toasts(String text) {
        // Counting toasts before the step means a toast with the same text shown earlier can't
        // satisfy the check; only a new one ends the wait.
        int before = ShadowToast.shownToastCount();
        Wait.until(() -> ShadowToast.shownToastCount() > before);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIngredientShowsADishAndPagesOnAndBack() {
        search("鸡蛋");
        showsDish("西红柿炒鸡蛋");
        assertEquals("西红柿、鸡蛋", ((TextView) screen.findViewById(R.id.yuanliao)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next).getVisibility());

        screen.findViewById(R.id.next).performClick();
        showsDish("韭菜炒鸡蛋");
        screen.findViewById(R.id.shoufen).performClick();
        showsDish("西红柿炒鸡蛋");
    }

    @Test
    public void afterAFailedSearchThePagesStayWithTheLastFoundIngredient() {
        search("鸡蛋");
        showsDish("西红柿炒鸡蛋");
        // The failed search must not replace the remembered ingredient: shoufen and next still
        // page through 鸡蛋's dishes.
        search("石头");
        toasts("查询不到菜名，请正确输入原材料名");

        screen.findViewById(R.id.shoufen).performClick();
        // The test waits for next to be enabled again after the first-page answer before tapping
        // it.
        Wait.until(() -> screen.findViewById(R.id.next).isEnabled());
        screen.findViewById(R.id.next).performClick();
        showsDish("韭菜炒鸡蛋");
    }

    @Test
    public void anEmptyBoxOrAnUnknownWordToastsAndPagingStopsAtTheEnd() {
        search("");
        // An empty box toasts during the click itself, so the latest toast is read without
        // waiting.
        assertEquals("请您先输入原材料名", ShadowToast.getTextOfLatestToast());

        search("石头");
        toasts("查询不到菜名，请正确输入原材料名");
        assertFalse(screen.findViewById(R.id.next).isEnabled());

        // 可乐 is in one dish only: the next page is empty
        search("可乐");
        showsDish("可乐鸡翅");
        assertTrue(screen.findViewById(R.id.next).isEnabled());
        screen.findViewById(R.id.next).performClick();
        // A next page with no dish toasts, disables next and leaves the shown dish in place.
        toasts("查询不到菜名，请正确输入原材料名");
        assertFalse(screen.findViewById(R.id.next).isEnabled());
        assertEquals("可乐鸡翅", ((TextView) screen.findViewById(R.id.mingcheng)).getText().toString());
    }
}
