/*
 * Retrieves one day's horoscope reading for the sign in API_URL and fills nine text views with it.
 * onCreate binds the views and calls readApi, which runs an HTTP GET asynchronously. A successful
 * reply is kept in responseBody while message 100 goes to a Handler on the main looper. That
 * Handler calls showUI, which decodes the JSON into DailyFortune and places each item's content in
 * the view for its type. A failure or error status posts nothing, so the layout text is left
 * showing.
 */
package com.valvorix.yingyin.xingzuo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valvorix.yingyin.R;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MoXieActivity extends AppCompatActivity {


    /**
     * Set on the OkHttp callback thread and read by showUI on the main thread. The read comes only
     * after message 100, posted behind the write, is handled.
     */
    private String responseBody;

    private TextView zonghe;
    private TextView aiqing;
    private TextView gongzuo;
    private TextView caiyun;
    private TextView jiankang;
    private TextView yanse;
    private TextView shuzhi;
    private TextView guiren;
    private TextView gaishu;
    private ImageView imageView;

    // 天行数据API的URL
    private static final String API_URL = "https://apis.tianapi.com/star/index?key=YOUR_TIANAPI_KEY&astro=摩羯座"; // 替换为你的每日星座运势API的URL

    /**
     * Attached to the main looper so that setText runs on the UI thread. It acts only on message
     * 100, which comes solely from readApi's success path.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {
                showUI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mo_xie);

        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zonghe = findViewById(R.id.zonghe);
        aiqing = findViewById(R.id.aiqing);
        gongzuo = findViewById(R.id.gongzuo);
        caiyun = findViewById(R.id.caiyun);
        jiankang = findViewById(R.id.jiankang);
        yanse = findViewById(R.id.yanse);
        shuzhi = findViewById(R.id.shuzhi);
        guiren = findViewById(R.id.guiren);
        gaishu = findViewById(R.id.gaishu);

        // Called after every view field is assigned. The reply is applied later, from a
        // main-thread message.
        readApi();

    }


    // 请求星座运势API
    private void readApi() {

        // A separate client for this request; the call is a plain GET of API_URL.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(API_URL)
                .build();

        // 在后台线程中执行网络请求
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 在请求失败时处理错误
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On an error status, the response is closed and an exception leaves the callback.
                // No message is posted, and the views keep their layout text.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                // 获取响应体的字符串内容
                responseBody = response.body().string();
                // 切换回主线程更新视图
                Message msg = new Message();
                msg.what = 100;
                mHandler.sendMessage(msg);
            }
        });
    }


    private void showUI() {
        Gson gson = new Gson();
        DailyFortune dailyFortune = gson.fromJson(responseBody, DailyFortune.class);
        // An error reply (a bad key, the day's calls used up) has no result; the views keep their
        // layout text.
        if (dailyFortune.getResult() == null) {
            return;
        }
        List<DailyFortune.Result.Item> items = dailyFortune.getResult().getList();
        // For each item, the first of the nine labels equal to its type picks the view; an item
        // whose type equals the sixth label sets yanse. Items with other types are skipped, an
        // empty list alters nothing, and if a type appears twice the later content stays.
        for (DailyFortune.Result.Item item : items) {
            if ("综合指数".equals(item.getType())) {
                zonghe.setText(item.getContent());
            } else if ("爱情指数".equals(item.getType())) {
                aiqing.setText(item.getContent());
            } else if ("工作指数".equals(item.getType())) {
                gongzuo.setText(item.getContent());
            } else if ("财运指数".equals(item.getType())) {
                caiyun.setText(item.getContent());
            } else if ("健康指数".equals(item.getType())) {
                jiankang.setText(item.getContent());
            } else if ("幸运颜色".equals(item.getType())) {
                yanse.setText(item.getContent());
            } else if ("幸运数字".equals(item.getType())) {
                shuzhi.setText(item.getContent());
            } else if ("贵人星座".equals(item.getType())) {
                guiren.setText(item.getContent());
            } else if ("今日概述".equals(item.getType())) {
                gaishu.setText(item.getContent());
            }
        }
    }
}
