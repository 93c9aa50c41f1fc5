/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with JavaScript enabled;
 * the back image finishes the activity.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class YinsiActivity extends AppCompatActivity {
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        WebView webView = findViewById(R.id.yinsi);
        //对 WebView 进行配置和初始化
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // Enable JavaScript，参数：是否支持JavaScript,true表支持

        webView.loadUrl("file:///android_asset/privacypolicy.html");
    }
}
