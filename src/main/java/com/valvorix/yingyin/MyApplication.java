/*
 * Holds process-wide state in a singleton Application and delays the setup of four ad SDKs until a
 * local broadcast arrives. onCreate stores the instance, resets the flag and registers a receiver
 * for "ACTION_YES_CHANGED"; when that broadcast carries YINSI_YES_value 1, InitSdk initializes and
 * starts each SDK in turn. The com.kwad.sdk start callback then sends "ACTION_I_CHANGED" with
 * KS_SDK_value 1, so other components can wait for that signal. The getters and setters share
 * plain in-memory fields, so their values last only as long as the process.
 */
package com.valvorix.yingyin;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private  static MyApplication  myApplication;

    /**
     * Forced to false on every onCreate, so after each process start it reads false until a setter
     * changes it.
     */
    private  boolean qingshaonian_value;

    /**
     * Starts as an empty string and is only replaced through setShouhumima.
     */
    private  String shouhumima = "";

    /**
     * Both click timestamps start at 0 and are only changed by their setters.
     */
    private long  LastClickChaoRanTime = 0L;

    private long  LastClickReWuTime = 0L;


    public  static  MyApplication getInstance(){
        return  myApplication;
    }

    public boolean getQingShaoNianValue() {
        return qingshaonian_value;
    }

    public void setQingShaoNianValue(boolean QingShaoNianValue) {
        this.qingshaonian_value = QingShaoNianValue;
    }

    public String getShouhumima() {
        return shouhumima;
    }
    public void setShouhumima(String shouhumima) {
        this.shouhumima = shouhumima;
    }

    public long getLastClickChaoRanTimeValue() {
        return LastClickChaoRanTime;
    }
    public void setLastClickChaoRanTime(long LastClickChaoRanTime) {
        this.LastClickChaoRanTime = LastClickChaoRanTime;
    }

    public long getLastClickReWuTimeValue() {
        return LastClickReWuTime;
    }
    public void setLastClickReWuTime(long LastClickReWuTime) {
        this.LastClickReWuTime = LastClickReWuTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        myApplication=this;
        qingshaonian_value=false;

        // Registering through LocalBroadcastManager means only broadcasts sent with the same
        // manager inside this process reach the receiver.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager .getInstance(this); //实例化管理对象
        IntentFilter intentFilter = new IntentFilter("ACTION_YES_CHANGED"); //实例化过滤器，添加广播动作的类型
        localBroadcastManager.registerReceiver(receiver, intentFilter);//使用本地广播管理器注册广播


    }

    /**
     * Built in a field initializer, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver receiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {//重写广播事件函数
            // A missing extra defaults to 0 and starts nothing; each further broadcast with the
            // value 1 calls InitSdk again.
            if (intent.getAction().equals("ACTION_YES_CHANGED")) {
                int yes_value = intent.getIntExtra("YINSI_YES_value", 0);
                if (yes_value == 1)
                {
                    InitSdk();
                }
            }
        }
    };

    /**
     * Every SDK is set up in two steps, init then start, in this order: com.bytedance, com.baidu
     * (with its permission settings applied after init), com.qq.e, then com.kwad. Every callback
     * is empty except the com.kwad start callback.
     */
    private void InitSdk() {//初始化各广告sdk



        //初始化穿山甲sdk
        TTAdSdk.init(getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频
                        .useMediation(false)
                                .supportMultiProcess(false) //是否支持多进程，true支持
                        .build());

        // start comes after init, which must already have been called with the app configuration.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String msg) {

            }
        });

        //初始化百度sdk
        BDAdConfig config=new BDAdConfig.Builder()
                .setAppName("美好影音")
                .setAppsid("YOUR_BAIDU_APP_SID")
                .setDebug(false)
                .setWXAppid("")
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail() {
                    }
                })
                .build(this.getApplicationContext());

        config.init();
        // The permission switches are set after config.init(), once the SDK has been configured.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);





        //初始化广点通sdk
        GDTAdSdk.initWithoutStart(this.getApplicationContext(), "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // initWithoutStart后调用start成功回调
            }

            @Override
            public void onStartFailed(Exception e) {
                // initWithoutStart后调用start失败回调
            }
        });



        //初始化快手sdk
        KsAdSDK.init(this.getApplicationContext(), new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("美好影音")
                .showNotification(true)
                .debug(false)
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        // Success sends this broadcast so listeners know the SDK finished
                        // starting.
                        Intent intent_i_changed = new Intent("ACTION_I_CHANGED"); //创建需要发送的广播的意图对象
                        intent_i_changed.putExtra("KS_SDK_value", 1);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent_i_changed);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        // Failure sends the identical intent and value, so a receiver cannot tell
                        // failure from success and is released in both cases.
                        Intent intent_i_changed = new Intent("ACTION_I_CHANGED"); //创建需要发送的广播的意图对象
                        intent_i_changed.putExtra("KS_SDK_value", 1);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent_i_changed);
                    }
                })
                .build());

        // The start callback set on the config above is called in response to this call.
        KsAdSDK.start();
    }
}
