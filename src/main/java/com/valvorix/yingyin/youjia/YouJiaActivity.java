/*
 * Looks up fuel prices for a typed province. A button tap builds the request URL from the text
 * box, and readApi sends it on an OkHttp background thread. The body is stored in a field, and
 * message 100 is posted to a main-looper Handler. showUI then parses the body with Gson and fills
 * four TextViews, or shows a toast. API_URL must be set before readApi runs, and responseBody
 * carries data from the network thread to the UI thread.
 */
package com.valvorix.yingyin.youjia;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valvorix.yingyin.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks up today's fuel prices of the typed province.
 */
public class YouJiaActivity extends AppCompatActivity {
    private ImageView imageView;
    private EditText diqu;
    private Button chaxun;

    private TextView qiyou92;
    private TextView qiyou95;
    private TextView qiyou98;
    private TextView caiyou;

    //API地址
    private String API_URL = "https:";

    /**
     * Written on the OkHttp thread before the message is sent and read in showUI on the main
     * thread; a later reply replaces it.
     */
    private String responseBody;
    /**
     * OkHttp answers on a background thread; showUI runs on the main looper on message 100.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 100) {
                showUI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_jia);
        //返回按钮
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YouJiaActivity.this.finish();
            }
        });

        diqu = findViewById(R.id.diqu);
        qiyou92 = findViewById(R.id.qiyou92);
        qiyou95 = findViewById(R.id.qiyou95);
        qiyou98 = findViewById(R.id.qiyou98);
        caiyou = findViewById(R.id.caiyou);

        //查询油价
        chaxun = findViewById(R.id.chaxun);
        chaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode percent-encodes the typed text, so Chinese province names and spaces
                // stay inside the prov parameter; an empty box sends an empty prov.
                API_URL = "https://apis.tianapi.com/oilprice/index?key=YOUR_TIANAPI_KEY&prov=" + Uri.encode(diqu.getText().toString());
                // Each tap sends a new request, and replies arriving out of order overwrite the
                // screen in arrival order.
                readApi();
            }
        });
    }

    private void readApi() {
        // A new client is created per request and only lives for this call.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(API_URL)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logged: no message is sent, so the screen keeps the previous prices and
                // shows no toast.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx status the response is closed and no message is sent, so showUI
                // does not run.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                // string() reads the whole body into memory and closes it.
                responseBody = response.body().string();

                Message msg = new Message();
                msg.what = 100;
                // Moves the parsing and view updates to the main thread, because views may only be
                // touched there.
                mHandler.sendMessage(msg);
            }
        });
    }

    private void showUI() {
        Gson gson = new Gson();
        // The body is parsed again for each message, from whatever responseBody holds at that
        // moment.
        YouJia youJia = gson.fromJson(responseBody, YouJia.class);

        // Any code other than 200, including 0 from a missing key, takes the toast branch.
        if (youJia.getCode() == 200) {
            qiyou92.setText(youJia.getResult().getP92());
            qiyou95.setText(youJia.getResult().getP95());
            qiyou98.setText(youJia.getResult().getP98());
            // p0 is shown in caiyou, while the numbered grades go to their matching qiyou views.
            caiyou.setText(youJia.getResult().getP0());
        } else {
            //省份找不到
            Toast.makeText(getApplicationContext(), "查询不到该地区的油价，请输入省份名称，如：北京", Toast.LENGTH_LONG).show();
        }
    }
}
