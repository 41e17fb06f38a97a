// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// A ready ad shows once as a solid full-screen view; a tap on the view closes it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;
    private boolean mReady;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void load() {
        if (!VivoAdManager.getInstance().serves(mParams.getPositionId())) {
            mHandler.post(() -> mListener.onAdFailed(new VivoAdError(VivoAdManager.NO_AD)));
            return;
        }
        mHandler.post(() -> {
            mReady = true;
            mListener.onAdReady();
        });
    }

    public void showAd() {
        if (!mReady) {
            return;
        }
        mReady = false;
        TextView view = VivoAdManager.paint(new TextView(mActivity), Color.rgb(0, 100, 60), Color.WHITE, "Interstitial ad");
        VivoAdManager.cover(mActivity, view, v -> {
            VivoAdManager.uncover(v);
            mHandler.post(mListener::onAdClosed);
        });
        mHandler.post(mListener::onAdShow);
    }
}
