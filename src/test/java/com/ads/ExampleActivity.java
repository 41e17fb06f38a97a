/*
 * Sets a bare RelativeLayout as the whole content, then calls VivoAdsMgr in one order: the app id
 * first, then the rewarded video with a logging callback, then the banner and interstitial ids
 * with that layout, then the splash, whose completion callback shows the banner. Resume and pause
 * are passed on to VivoAdsMgr.
 */
package com.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * 示例：游戏的Activity如何调用VivoAdsMgr
 */
public class ExampleActivity extends Activity {

    /**
     * The tests read log lines by this tag and tell the two callbacks apart by their prefixes,
     * "video" and "splash".
     */
    public static final String TAG = "ExampleActivity";
    public static final String APP_ID = "example-app-id";
    public static final String VIDEO_ID = "example-video-id";
    public static final String BANNER_ID = "example-banner-id";
    public static final String INTERSTITIAL_ID = "example-interstitial-id";
    public static final String SPLASH_ID = "example-splash-id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout bannerLayout = new RelativeLayout(this);//Banner的父容器
        setContentView(bannerLayout);

        VivoAdsMgr.initVivoAdManager(getApplication(), APP_ID);
        VivoAdsMgr.initVideo(this, VIDEO_ID, isCompleted -> Log.i(TAG, "video rewarded: " + isCompleted));
        VivoAdsMgr.initAds(BANNER_ID, INTERSTITIAL_ID, bannerLayout);
        VivoAdsMgr.showSplashAD(this, SPLASH_ID, true, isCompleted -> {
            Log.i(TAG, "splash done: " + isCompleted);
            VivoAdsMgr.showBanner(true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoAdsMgr.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoAdsMgr.onPause();
    }
}
