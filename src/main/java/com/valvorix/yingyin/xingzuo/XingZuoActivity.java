/*
 * Wires a sign picker screen: the back image finishes the activity, and each listed view opens its
 * own fortune activity through one helper.
 */
package com.valvorix.yingyin.xingzuo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvorix.yingyin.R;

/**
 * Sign picker: each sign opens its fortune screen; the back image closes the picker.
 */
public class XingZuoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_zuo);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Ten view ids are wired; any id missing from activity_xing_zuo makes findViewById return
        // null and onCreate throw.
        open(R.id.baiyang, BaiYangActivity.class);
        open(R.id.jinniu, JinNiuActivity.class);
        open(R.id.shuangzi, ShuangZiActivity.class);
        open(R.id.juxie, JuXieActivity.class);
        open(R.id.shizi, ShiZiActivity.class);
        open(R.id.chunv, ChuNvActivity.class);
        open(R.id.sheshou, SheShouActivity.class);
        open(R.id.moxie, MoXieActivity.class);
        open(R.id.shuiping, ShuiPingActivity.class);
        open(R.id.shuangyu, ShuangYuActivity.class);
    }

    // 点击星座，打开该星座的运势页
    private void open(int id, Class<?> activity) {
        // The listener captures the activity parameter, so each view keeps the class it was wired
        // with.
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on each tap, so repeated taps start a new instance each
                // time under the default launch mode.
                startActivity(new Intent(XingZuoActivity.this, activity));
            }
        });
    }
}
