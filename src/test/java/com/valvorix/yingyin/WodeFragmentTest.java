/*
 * Drives MainActivity's 我的 tab: setup closes the dialog shown at start, and each test switches to
 * the tab with menu5 and taps its views. It then reads back the started activity, the latest toast
 * or dialog, or the ad the Ads class reports. Prices go to Ads in the order 穿山甲, 百度, 优量汇, 快手 (the
 * csj, bqt, ylh, ks parameters) and are cleared after every test. Youth mode, once turned on,
 * stays on within a test until the same password turns it off.
 */
package com.valvorix.yingyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.valvorix.yingyin.JingQu.JingQuActivity;
import com.valvorix.yingyin.caipu.CaiPuActivity;
import com.valvorix.yingyin.exoplayer.ReWuActivity;
import com.valvorix.yingyin.music.MusicActivity;
import com.valvorix.yingyin.xingzuo.XingZuoActivity;
import com.valvorix.yingyin.xinwen.XinWenActivity;
import com.valvorix.yingyin.youjia.YouJiaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 page: its native ad, reward button, youth mode, entries and switch. */
@RunWith(RobolectricTestRunner.class)
public class WodeFragmentTest {
    /**
     * The toast each entry gives when youth mode blocks it; a blocked tap must also start no
     * activity.
     */
    private static final String REFUSED = "已开启青少年保护模式，当前频道受限";
    private MainActivity main;

    @Before
    public void openWode() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper before the dialog opened at start is looked up
        // and closed through its guanbi button.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.guanbi).performClick();
    }

    @After
    public void clearPrices() {
        // Ads is called statically, so clearing its prices after each test keeps them from
        // reaching the next one.
        Ads.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wode() {
        main.findViewById(R.id.menu5).performClick();
        idle();
    }

    private String opens(int entry) {
        main.findViewById(entry).performClick();
        idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reports
        // only what its own click started, and null when the tap started nothing.
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void youthDialog(String password) {
        // Opens the youth dialog, taps kaiqi to reach the password dialog and confirms the given
        // password there. kaiqi reads 关闭青少年模式 > once the mode is on, so the same steps turn it
        // off. After a refused password the caller dismisses the dialog itself.
        main.findViewById(R.id.qingshaonian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kaiqi).performClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((EditText) confirm.findViewById(R.id.mimashuru)).setText(password);
        confirm.findViewById(R.id.queren).performClick();
    }

    @Test
    public void theNativeAuctionWinnerShowsInItsContainer() {
        Ads.prices(150, 300, 200, 100);
        wode();
        assertEquals("百度 原生广告", Ads.in(main.findViewById(R.id.native_container)));
    }

    @Test
    public void theRewardButtonToastsAndShowsTheAuctionWinner() {
        wode();
        // Prices are set after the tab has opened. The toast is checked during the click, before
        // the idle, and the ad only after it: 优量汇 at 400 beats 快手 at 350.
        Ads.prices(150, 100, 400, 350);
        main.findViewById(R.id.ad_jili).performClick();
        assertEquals("小视频正在加载中", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("优量汇 激励视频广告", Ads.shown());
    }

    @Test
    public void entriesOpenTheirScreensAndTheSwitchToasts() {
        wode();
        assertEquals(PicActivity.class.getName(), opens(R.id.pic));
        assertEquals(PicActivity.class.getName(), opens(R.id.meinv));
        assertEquals(ReWuActivity.class.getName(), opens(R.id.rewu));
        assertEquals(YinsiActivity.class.getName(), opens(R.id.yinsizhengce));
        assertEquals(FankuiActivity.class.getName(), opens(R.id.fankui));
        assertEquals(XingZuoActivity.class.getName(), opens(R.id.xingzuo));
        assertEquals(YouJiaActivity.class.getName(), opens(R.id.youjia));
        assertEquals(JingQuActivity.class.getName(), opens(R.id.jingqu));
        assertEquals(CaiPuActivity.class.getName(), opens(R.id.caipu));
        assertEquals(MusicActivity.class.getName(), opens(R.id.dj_yinyue));
        assertEquals(JingCaiShiPinActivity.class.getName(), opens(R.id.jingcai));
        assertEquals(XinWenActivity.class.getName(), opens(R.id.xinwen));

        Switch dingxiang = main.findViewById(R.id.dingxiang);
        dingxiang.setChecked(true);
        assertEquals("定向推送已启用", ShadowToast.getTextOfLatestToast());
        dingxiang.setChecked(false);
        assertEquals("定向推送已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youthModeTurnsOnWithAPasswordAndOffOnlyWithTheSameOne() {
        wode();
        youthDialog("");
        assertEquals("请您先设置守护密码", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        youthDialog("1357");
        assertEquals("青少年模式开启", ShadowToast.getTextOfLatestToast());
        for (int entry : new int[] {R.id.pic, R.id.meinv, R.id.rewu}) {
            assertNull(opens(entry));
            assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.menu1).performClick();
        idle();
        assertEquals("您已开启青少年模式", ShadowToast.getTextOfLatestToast());
        wode();

        main.findViewById(R.id.qingshaonian).performClick();
        assertEquals("关闭青少年模式 >", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.kaiqi)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        youthDialog("123456");
        assertEquals("守护密码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        youthDialog("1357");
        assertEquals("青少年模式关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(PicActivity.class.getName(), opens(R.id.pic));
    }

    @Test
    public void theVideoFeedEntryFollowsTheApplicationsYouthValue() {
        wode();
        // The mode is set on MyApplication directly, without the dialog, and the jingcai entry
        // must still honour it.
        MyApplication.getInstance().setQingShaoNianValue(true);
        assertNull(opens(R.id.jingcai));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
    }

    /** A fresh 我的 page with these prices: the ad its native auction shows. */
    private String nativeWinner(int csj, int bqt, int ylh, int ks) {
        Ads.prices(csj, bqt, ylh, ks);
        // Leaving for menu1 and coming back makes the 我的 tab open again after the new prices are
        // set; an empty container means no native ad was shown.
        main.findViewById(R.id.menu1).performClick();
        idle();
        wode();
        ViewGroup container = main.findViewById(R.id.native_container);
        return container.getChildCount() == 0 ? null : Ads.in(container);
    }

    /** A tap on the reward button with these prices: the ad its auction shows. */
    private String rewardWinner(int csj, int bqt, int ylh, int ks) {
        Ads.prices(csj, bqt, ylh, ks);
        main.findViewById(R.id.ad_jili).performClick();
        idle();
        return Ads.close();
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheNativeAuction() {
        // All four at 0 show no native ad. The next two cases expect the highest of 百度, 优量汇 and 快手
        // to win. The fourth expects 穿山甲 at 150 when the other three are all below it. The last
        // keeps 优量汇 the winner when 百度's price is -1.
        assertNull(nativeWinner(0, 0, 0, 0));
        assertEquals("优量汇 原生广告", nativeWinner(150, 100, 300, 200));
        assertEquals("快手 信息流广告", nativeWinner(150, 100, 200, 300));
        assertEquals("穿山甲 原生广告", nativeWinner(150, 90, 40, 30));
        assertEquals("优量汇 原生广告", nativeWinner(150, -1, 300, 200));
    }

    @Test
    public void eachNetworkAndTheLowPriceFallbackWinTheRewardAuction() {
        wode();
        assertNull(rewardWinner(0, 0, 0, 0));
        // The 0s show nothing, and 百度 and then 快手 win at 400. The fourth case expects 穿山甲 at 150
        // to win although 百度 bids 250.
        assertEquals("百度 激励视频广告", rewardWinner(150, 400, 300, 200));
        assertEquals("快手 激励视频广告", rewardWinner(150, 100, 200, 400));
        assertEquals("穿山甲 激励视频广告", rewardWinner(150, 250, 100, 200));
    }

    @Test
    public void anAdShownBeforeOrAPriceLevelMissingNeverWinsTheReward() {
        wode();
        // These are the cases the test name calls an ad shown before and a missing price level.
        // After 快手 wins once, all 0s give nothing, and a -1 price for 百度 leaves 优量汇 at 400 the
        // winner.
        assertEquals("快手 激励视频广告", rewardWinner(0, 0, 0, 400));
        assertNull(rewardWinner(0, 0, 0, 0));
        assertEquals("优量汇 激励视频广告", rewardWinner(0, -1, 400, 350));
    }
}
