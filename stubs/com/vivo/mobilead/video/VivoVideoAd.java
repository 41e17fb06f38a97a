// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// It shows a solid full-screen view for a fixed length; a tap on the view closes it.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {

    public static final long VIDEO_LENGTH_MS = 15000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;
    private boolean mLoaded;
    private boolean mEnded;
    private long mStartedAt;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        if (!VivoAdManager.getInstance().serves(mParams.getPositionId())) {
            mHandler.post(() -> mListener.onAdFailed(VivoAdManager.NO_AD));
            return;
        }
        mHandler.post(() -> {
            mLoaded = true;
            mListener.onAdLoad();
            mListener.onVideoCached();
        });
    }

    public void showAd(Activity activity) {
        if (!mLoaded) {
            mHandler.post(() -> mListener.onVideoError("no video loaded"));
            return;
        }
        mLoaded = false;
        Runnable end = () -> {
            mEnded = true;
            mListener.onVideoCompletion();
            mListener.onRewardVerify();
        };
        TextView view = VivoAdManager.paint(new TextView(activity), Color.rgb(20, 40, 110), Color.WHITE, "Rewarded video");
        VivoAdManager.cover(activity, view, v -> {
            VivoAdManager.uncover(v);
            mHandler.removeCallbacks(end);
            int played = (int) ((SystemClock.uptimeMillis() - mStartedAt) / 1000);
            mHandler.post(() -> {
                if (mEnded) {
                    mListener.onVideoCloseAfterComplete();
                } else {
                    mListener.onVideoClose(played);
                }
            });
        });
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.post(mListener::onVideoStart);
        mHandler.postDelayed(end, VIDEO_LENGTH_MS);
    }
}
