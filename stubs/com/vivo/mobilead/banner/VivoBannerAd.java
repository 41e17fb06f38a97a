// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// Its ad view is a plain strip with a word on it, made only when the ad serves.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (!VivoAdManager.getInstance().serves(params.getPositionId())) {
            mHandler.post(() -> listener.onAdFailed(new VivoAdError(VivoAdManager.NO_AD)));
            return;
        }
        mAdView = VivoAdManager.paint(new TextView(activity), Color.rgb(255, 190, 40), Color.BLACK, "Banner ad");
        mHandler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return mAdView;
    }
}
