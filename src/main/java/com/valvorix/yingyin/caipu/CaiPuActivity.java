/*
 * Searches recipes by an ingredient word typed into shuru and pages through the results, showing
 * one dish at a time. Each of chaxun, nextCaiPu and shouFen sets page, yuanliaoming and API_URL
 * and then calls readApi. readApi fetches asynchronously with OkHttp, stores the JSON in
 * responseBody and posts message 100 to mHandler on the main looper. showUI parses the JSON and
 * shows the first dish. On success it also copies yuanliaoming into yuanliaomingNext, the word
 * that the paging buttons reuse.
 */
package com.valvorix.yingyin.caipu;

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

public class CaiPuActivity extends AppCompatActivity {
    private ImageView imageView;
    private EditText shuru;
    private Button chaxun;

    /**
     * Page number sent by the paging buttons; it starts at 1 and is reset to 1 by a new search or
     * by shouFen.
     */
    private int page = 1;
    private String yuanliaoming;

    private TextView mingcheng;
    private TextView yuanliao;
    private TextView tiaoliao;
    private TextView zuofa;

    private Button nextCaiPu;
    private Button shouFen;
    /**
     * Word of the last successful search; null until the first success, and left unchanged when a
     * search fails.
     */
    private String yuanliaomingNext;

    //打印日志
    private String TAG = "selectedItem";
    //API地址
    private String API_URL = "https:";

    private String responseBody;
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
        setContentView(R.layout.activity_cai_pu);

        //返回按钮
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 在这里处理点击事件
                CaiPuActivity.this.finish();
            }
        });

        shuru = findViewById(R.id.shuru);
        chaxun = findViewById(R.id.chaxun);

        mingcheng = findViewById(R.id.mingcheng);
        yuanliao = findViewById(R.id.yuanliao);
        tiaoliao = findViewById(R.id.tiaoliao);
        zuofa = findViewById(R.id.zuofa);

        shouFen = findViewById(R.id.shoufen);
        nextCaiPu = findViewById(R.id.next);

        //查询菜谱
        chaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yuanliaoming = shuru.getText().toString();

                // An empty entry shows a toast and sends no request, so page and the shown dish
                // are untouched.
                if (yuanliaoming.length() != 0) {
                    // A new word starts again at page 1; this request carries no page parameter.
                    page = 1;
                    API_URL = "https://apis.tianapi.com/caipu/index?key=YOUR_TIANAPI_KEY&word=" + Uri.encode(yuanliaoming);
                    readApi();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "请您先输入原材料名", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        nextCaiPu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // page is raised before the request and is not lowered if the request fails. For
                // example, stepping from page 3 to a failing page 4 leaves page at 4, with
                // nextCaiPu disabled until shouFen resets page.
                page++;
                // The page's word, so a success does not copy a failed search's word.
                yuanliaoming = yuanliaomingNext;
                //更换菜谱
                API_URL = "https://apis.tianapi.com/caipu/index?key=YOUR_TIANAPI_KEY&word="
                        + Uri.encode(yuanliaomingNext) + "&page=" + page;
                readApi();
            }
        });

        shouFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to page 1 of the last successful word. Failures do not disable this
                // button, so it is one way to recover after nextCaiPu was turned off.
                page = 1;
                yuanliaoming = yuanliaomingNext;
                //返回第一页
                API_URL = "https://apis.tianapi.com/caipu/index?key=YOUR_TIANAPI_KEY&word="
                        + Uri.encode(yuanliaomingNext) + "&page=" + 1;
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
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status throws before responseBody is set, so no message is posted and
                // the shown dish stays.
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
        CaiPu caiPu = gson.fromJson(responseBody, CaiPu.class);

        int code = caiPu.getCode();
        if (code == 200) {
            List<CaiPu.Result.Dish> list = caiPu.getResult().getList();
            CaiPu.Result.Dish item = list.get(0);

            mingcheng.setText(item.getCp_name());
            yuanliao.setText(item.getYuanliao());
            tiaoliao.setText(item.getTiaoliao());
            zuofa.setText(item.getZuofa());

            // Recording the word only here keeps the paging buttons on the last word that returned
            // results. A failed search for a new word leaves them on the old one.
            yuanliaomingNext = yuanliaoming;
            nextCaiPu.setVisibility(View.VISIBLE);
            nextCaiPu.setEnabled(true);
            shouFen.setVisibility(View.VISIBLE);
        } else {
            //找不到菜名
            Toast toast = Toast.makeText(getApplicationContext(), "查询不到菜名，请正确输入原材料名", Toast.LENGTH_LONG);
            toast.show();
            // Disabling stops paging past a failed page. shouFen stays clickable, and the next
            // successful reply enables nextCaiPu again.
            nextCaiPu.setEnabled(false);
        }
    }
}
