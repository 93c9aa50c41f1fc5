/*
 * Creates a Baidu content feed view in onCreate, starts its data request and adds the view centred
 * in xinwenContainer. A random 16-character user id goes with each request, and the status
 * listener's callbacks do nothing.
 */
package com.valvorix.yingyin.xinwen;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.valvorix.yingyin.R;

import java.util.Map;
import java.util.UUID;

/**
 * Hosts a Baidu news feed view (CpuAdView) centred inside xinwenContainer, as JingCaiShiPinActivity
 * does for its video feed.
 */
public class XinWenActivity extends AppCompatActivity {//百度
    /**
     * Set once in onCreate and kept so that the view outlives the local scope while attached.
     */
    private CpuAdView mCpuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_wen);
        //随机生成一个 customUserId
        String customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        // Landing pages use the regular font size with dark mode off.
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setCustomUserId(customUserId) // 添加用户唯一标识
                .build();
        // 1022: the news channel
        mCpuView = new CpuAdView(this, "YOUR_BAIDU_CPU_APP_SID", 1022, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {// 百度新闻流
            @Override
            public void onLpContentStatus(Map<String, Object> extraInfo) {
            }

            @Override
            public void onAdImpression(String s) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onContentImpression(String s) {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void loadDataError(String s) {
            }
        });
        // The data request starts before the view is attached, so loading overlaps with layout.
        mCpuView.requestData();
        RelativeLayout container = findViewById(R.id.xinwenContainer);

        // WRAP_CONTENT with CENTER_IN_PARENT makes the view size itself and sit in the middle of
        // the container, not fill it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(mCpuView, lp);// 将百度内容视图插入到指定视图
    }
}
