/*
 * Looks up a scenic spot by the name typed into shuru and shows the first match. A click on chaxun
 * builds the request into API_URL and calls readApi, which sends it asynchronously with OkHttp.
 * Its callback runs off the main thread, stores the raw JSON in responseBody and posts message 100
 * to mHandler. The handler, bound to the main looper, then calls showUI, which parses responseBody
 * with Gson and fills the text views or shows a toast.
 */
package com.valvorix.yingyin.JingQu;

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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JingQuActivity extends AppCompatActivity {
    private ImageView imageView;
    private EditText shuru;
    private Button chaxun;

    private String jingquming;

    private TextView mingcheng;
    private TextView didian;
    private TextView jieshao;

    private View neirong;

    //打印日志
    private String TAG = "selectedItem";
    //API地址
    private String API_URL = "https:";

    /**
     * The OkHttp callback thread writes this field and showUI reads it on the main thread. The
     * handoff is ordered because the message is posted only after the field is set.
     */
    private String responseBody;
    /**
     * Runs on the main looper so showUI may touch views; only what == 100 is acted on and other
     * messages are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                showUI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_qu);
        //返回按钮
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 在这里处理点击事件
                JingQuActivity.this.finish();
            }
        });

        shuru = findViewById(R.id.shuru);
        chaxun = findViewById(R.id.chaxun);

        mingcheng = findViewById(R.id.mingcheng);
        didian = findViewById(R.id.didian);
        jieshao = findViewById(R.id.jieshao);

        neirong = findViewById(R.id.neirong);

        //查询景区
        chaxun = findViewById(R.id.chaxun);
        chaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jingquming = shuru.getText().toString();
                // Uri.encode percent-escapes the typed name so spaces and non-ASCII characters fit
                // in the query; an empty entry is still sent, with an empty word.
                API_URL = "https://apis.tianapi.com/scenic/index?key=YOUR_TIANAPI_KEY&word=" + Uri.encode(jingquming);
                readApi();
            }
        });
    }

    private void readApi() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(API_URL)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed; no message is posted, so the screen keeps
                // what it showed before.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and throws before responseBody or the
                // handler is touched, so the screen stays unchanged.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                responseBody = response.body().string();

                Message msg = new Message();
                msg.what = 100;
                mHandler.sendMessage(msg);
            }
        });
    }

    private void showUI() {
        Gson gson = new Gson();
        JingQu jingQu = gson.fromJson(responseBody, JingQu.class);

        int code = jingQu.getCode();
        // A code of 200 in the parsed JSON marks a found spot; any other value takes the toast
        // branch.
        if (code == 200) {
            List<JingQu.CityPlanningItem> list = jingQu.getResult().getList();
            JingQu.CityPlanningItem item = list.get(0);
            // The content panel is revealed on a success and is not hidden again by a later failed
            // lookup.
            neirong.setVisibility(View.VISIBLE);
            mingcheng.setText(item.getName());
            // Joins province and city with a full-width comma and appends 市, e.g. province P and
            // city C give "P，C市".
            didian.setText(item.getProvince() + "，" + item.getCity() + "市");
            jieshao.setText(item.getContent());
        } else {
            //景区名称找不到
            Toast toast = Toast.makeText(getApplicationContext(), "查询不到您要找的景区，请核对景区名称是否正确", Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
