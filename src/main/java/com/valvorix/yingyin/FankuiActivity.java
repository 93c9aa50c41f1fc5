/*
 * Shows the activity_fankui layout and closes itself when the back image is tapped; setContentView
 * has to run before findViewById, or the lookup returns null and setting the listener throws.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells how to reach support; the back image closes the screen.
 */
public class FankuiActivity extends AppCompatActivity {
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
