// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// It shows the app's title and description on a solid full-screen view for a countdown; a tap on the view is a click.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {

    public static final long COUNTDOWN_MS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        if (!VivoAdManager.getInstance().serves(mParams.getPositionId())) {
            mHandler.post(() -> mListener.onNoAD(new AdError(VivoAdManager.NO_AD)));
            return;
        }
        // A class of this package, so the view's class name tells it is the splash.
        TextView view = VivoAdManager.paint(new TextView(mActivity) {
        }, Color.rgb(90, 30, 120), Color.WHITE, mParams.getAppTitle() + "\n" + mParams.getAppDesc());
        VivoAdManager.cover(mActivity, view, v -> mHandler.post(mListener::onADClicked));
        mHandler.post(mListener::onADPresent);
        mHandler.postDelayed(mListener::onADDismissed, COUNTDOWN_MS);
    }

    /**
     * Stops the countdown; nothing more is reported.
     */
    public void close() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
