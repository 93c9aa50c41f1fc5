/*
 * Shows a random numbered image loaded by Glide from a remote path, stretched to the screen width.
 * onCreate sizes the ImageView, loads a first image, then wires a button that loads another random
 * one and a back button that closes the activity. Every load uses the same placeholder and error
 * drawables.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Random;

public class PicActivity  extends AppCompatActivity {
    private ImageView imageView;
    private Button nextButton;
    private Button backButton;
    private Random rand ;
    /**
     * rand.nextInt(345) yields 0 to 344 inclusive; for example 0 loads ".../mm/0.jpg".
     */
    private int randomNumber;
    private String str_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        rand = new Random();
        imageView = findViewById(R.id.pic_container);
        ////动态调整imageview的大小，使它适应屏幕宽度
        WindowManager wm = (WindowManager) this
                .getSystemService(PicActivity.WINDOW_SERVICE);
        // Only the width is set, to the display width in pixels; the height keeps the value from
        // the layout.
        int widthScreen = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams p1 = imageView.getLayoutParams();
        p1.width=widthScreen;
        imageView.setLayoutParams(p1);


        ////第一次随机图片
        randomNumber = rand.nextInt(345);
        str_number = String.valueOf(randomNumber);
        // Loads through this activity, so the request is cancelled when it is destroyed.
        Glide.with(this).load("http://images.example/evo/mm/" + str_number + ".jpg").placeholder(R.drawable.aixin).error(R.drawable.error_pic).into(imageView);


        ////随机按钮
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click draws independently, so the same image can come up twice in a row.
                randomNumber = rand.nextInt(345);
                str_number = String.valueOf(randomNumber);
                 // Inside the listener, "this" is the listener object, so the activity has to be
                 // named as PicActivity.this for Glide.
                 Glide.with(PicActivity.this).load("http://images.example/evo/mm/" + str_number + ".jpg").placeholder(R.drawable.aixin).error(R.drawable.error_pic).into(imageView);//Glide加载图
            }
        });

        ///返回按钮
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//销毁当前活动
            }
        });

    }
}
