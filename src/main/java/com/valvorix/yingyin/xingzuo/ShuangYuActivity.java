/*
 * Loads and displays one sign's daily fortune, with the sign set by the astro parameter of API_URL
 * and the views taken from activity_shuang_yu. The work runs in a fixed order: onCreate binds
 * views and then calls readApi; the OkHttp callback stores the reply in responseBody and posts
 * message 100; mHandler, on the main looper, calls showUI. showUI parses the reply with Gson and
 * writes each item's content into the text view picked by its type label. Network failures and
 * non-2xx replies post nothing, so the screen keeps its layout text.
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShuangYuActivity extends AppCompatActivity {

    private ImageView imageView;

    private TextView zonghe;
    private TextView aiqing;
    private TextView gongzuo;
    private TextView caiyun;
    private TextView jiankang;
    private TextView yanse;
    private TextView shuzhi;
    private TextView guiren;
    private TextView gaishu;

    /**
     * Written by onResponse on an OkHttp thread and read by showUI on the main thread; it stays
     * null until a reply succeeds.
     */
    private String responseBody;
    /**
     * The astro query parameter selects the sign; key is the only other parameter sent.
     */
    private static final String API_URL = "https://apis.tianapi.com/star/index?key=YOUR_API_KEY&astro=双鱼座";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuang_yu);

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
        // Called after every view is bound, so showUI always finds its fields set.
        readApi();

    }

    private void readApi() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(API_URL)
                .build();
        // The call runs asynchronously on OkHttp's own thread; one of the two callbacks below runs
        // there when it ends.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Only codes 200 to 299 count as success; for others, close releases the
                // connection before the exception is thrown, and no message follows.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                } else {
                    // Stored before the message is sent, so the main thread reads the complete
                    // text.
                    responseBody = response.body().string();
                    Message message = new Message();
                    message.what = 100;
                    mHandler.sendMessage(message);
                }

            }

        });

    }

    // Hands the downloaded response over to the main thread for display
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other what value are dropped.
            if (msg.what == 100) {
                showUI();
            }
        }
    };

    private void showUI() {

        Gson gson = new Gson();
        // Gson fills DailyFortune fields by matching JSON key names; keys with no matching field
        // are skipped.
        DailyFortune dailyFortune = gson.fromJson(responseBody, DailyFortune.class);
        // An error reply (a bad key, the day's calls used up) has no result; the views keep their
        // layout text.
        if (dailyFortune.getResult() == null) {
            return;
        }

        // Each list item sets at most one of the nine views. For example, an item typed 综合指数 with
        // content 85 sets zonghe to 85; an item with an unlisted label changes nothing, and a
        // second item with the same label replaces the first one's text.
        for (DailyFortune.Result.Item item : dailyFortune.getResult().getList()) {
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
