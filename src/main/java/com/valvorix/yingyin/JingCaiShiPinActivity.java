/*
 * Shows a content feed from the com.baidu.mobads SDK inside the jingcaiContainer layout. onCreate
 * builds the request parameters (regular landing-page font, light mode, a random user id and a
 * "locknews" extra), creates the CpuAdView with a status listener, asks it to load, and only then
 * adds it centered in the container. Of the listener's callbacks, only onLpContentStatus has a
 * body: it reads the detail-page event map and type-checks each field before converting it.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class JingCaiShiPinActivity extends AppCompatActivity {//百度
    private CpuAdView mCpuView;
    /**
     * Sent with every request as the "locknews" extra value.
     */
    private String mLocknews="1";
    private CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR;//百度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_cai_shi_pin);
        //随机生成一个 customUserId
        String customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        // The custom user id is a random UUID with its hyphens removed and cut to the first 16 of
        // its 32 hex characters, so each onCreate gets a new id and no id survives a restart.
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder();
        CPUWebAdRequestParam requestParam = builder.setLpFontSize(mDefaultCpuLpFontSize)
                .setLpDarkMode(false)
                .setCustomUserId(customUserId) // 添加用户唯一标识
                .addExtra("locknews",mLocknews)
                .build();
        // The constructor takes this activity, the app sid, the fixed channel number 1033, the
        // request parameters and the listener; the listener fires on the SDK's schedule, not in
        // order with the code below.
        mCpuView = new CpuAdView(this, "YOUR_BAIDU_CPU_APP_SID", 1033, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {// 百度自然流
            @Override
            public void onLpContentStatus(Map<String, Object> extraInfo){
                //文章详情页中交互事件
                //获取各个字段
                if(extraInfo != null){
                    // A key that is absent yields null, and null fails every instanceof test
                    // below, so missing fields are simply skipped.
                    Object type = extraInfo.get("type"); //返回类型
                    Object contentId = extraInfo.get("contentId"); //内容id
                    Object act = extraInfo.get("act");//触发的动作行为
                    Object vduration = extraInfo.get("vduration");//视频总时长
                    Object vprogress = extraInfo.get("vprogress");//视频播放进度
                    Object web_content_h = extraInfo.get("webContentH"); //网页内容高度
                    Object web_scrool_y = extraInfo.get("webScroolY"); //网页滚动位置
                    Object args = extraInfo.get("args"); //参数

                    if(type instanceof String){
                        String typeStr = Objects.toString(type);
                    }
                    if(contentId instanceof String){
                        String contentIdStr = Objects.toString(contentId);
                    }
                    if(act instanceof String){
                        String actStr = Objects.toString(act);
                    }
                    // The numeric fields are unboxed only when the map holds an Integer; a Long or
                    // a String under the same key falls through untouched.
                    if(vduration instanceof Integer){
                        int vdurationStr = (int)vduration;
                    }
                    if(vprogress instanceof Integer){
                        int vprogressStr = (int)vprogress;
                    }
                    if(web_content_h instanceof Integer){
                        int contentH = (int)web_content_h;
                    }
                    if(web_scrool_y instanceof Integer){
                        int scroolY = (int)web_scrool_y;
                    }
                    if(args instanceof JSONObject){
                        JSONObject json = (JSONObject)args;
                        // Calling equals on the literal is null-safe and compares against act as
                        // an Object, so only the String "share" matches; optString returns a
                        // default instead of throwing when a key is missing.
                        if("share".equals(act)){
                            //解析分享的相关信息
                            String contentUrl = json.optString("contentUrl");
                            String title = json.optString("title");
                            String coverImg = json.optString("coverImg");
                        }
                    }
                }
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
        // Loading is requested before the view is attached to the layout; adding it to the
        // container comes afterward.
        mCpuView.requestData();
        RelativeLayout container= findViewById(R.id.jingcaiContainer);

        // WRAP_CONTENT in both directions plus CENTER_IN_PARENT centers the feed view within the
        // container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(mCpuView, lp);// 将百度内容视图插入到指定视图

    }
}
