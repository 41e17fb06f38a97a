/*
 * Wraps the vivo ad SDK behind static methods for rewarded video, interstitial, banner and splash
 * ads, and keeps every ad object and readiness flag in static fields shared by all calls.
 * initVideo stores the activity that the video, interstitial and banner ads are later built with,
 * so it is expected to run before initAds, showInsertAd or showBanner. Video and interstitial ads
 * start a new load after each close. The flags mVideoAdLoaded and _mIsReady decide whether a show
 * call goes straight to the SDK or starts a new load instead. Splash ads keep their own activity
 * and report through onSplashAdCallBack.
 */
package com.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VivoAdsMgr {

    private static Activity _Activity;//Activity上下文

    private static VivoInterstitialAd _mVivoInsertAd;
    private static String _mInterstitialId;
    /**
     * Set true by the interstitial listener's onAdReady and cleared on failure or close;
     * insertAdIsReady reads it to decide whether a load is needed.
     */
    private static boolean _mIsReady = false;

    private static VivoBannerAd _mBannerAd;//Banner的实例
    private static RelativeLayout mBannerContainer;//Banner的父容器
    private static String _mBannerId = "";

    private static VivoSplashAd _mVivoSplashAd;
    private static Activity _mSplashActivity;//开屏广告的Activity

    private static VivoVideoAd mVivoVideoAd;
    private static String _mVideoId = "";

    /**
     * True only from the video listener's onAdLoad until the next request, failure, request-limit
     * or frequency callback; showVideo and isReady use it to choose between showing and reloading.
     */
    private static boolean mVideoAdLoaded;

    /**
     * Becomes true only in onRewardVerify; the close callbacks pass it to the video callback and
     * then reset it, so a close without a reward reports false.
     */
    private static boolean _IsCompleted;//是否完成
    private static ActivityBridge mActivityBridge;//回调的接口

    /**
     * Listener given to the banner ad; every callback is empty, so banner loads or failures change
     * no state here.
     */
    public static IAdListener mTopIAdListener = new IAdListener() {

        /**
         * 广告加载成功回调此方法
         */
        @Override
        public void onAdReady() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

        }

        @Override
        public void onAdClosed() {

        }

    };

    /**
     * 声明回调接口
     */
    public interface onVideoCompletedCallBack {
        void completed(boolean isComplted);
    }

    /**
     * 视频完成回调
     */
    private static onVideoCompletedCallBack _onVideoCompletedCallBack;

    /**
     * 请求视频广告
     *
     * @param videoId  广告位id
     */
    public static void initVideo(Activity activity, String videoId, onVideoCompletedCallBack completedCallBack) {
        // The callback and activity are stored first because requestVideoAd and its listener read
        // them from these static fields when the delayed request runs.
        _onVideoCompletedCallBack = completedCallBack;
        _Activity = activity;
        _mVideoId = videoId;
        // A Handler built with no looper argument binds to the calling thread's looper, so this
        // must be called on a thread with a looper; the first load starts 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestVideoAd();
            }
        }, 2000);
    }

    /**
     * 请求加载广告[视频]
     */
    public static void requestVideoAd() {

        // Clearing the flag before building a new ad keeps showVideo from using the previous
        // instance while this one loads; each call replaces mVivoVideoAd.
        mVideoAdLoaded = false;
        VideoAdParams.Builder builder = new VideoAdParams.Builder(_mVideoId);
        mVivoVideoAd = new VivoVideoAd(_Activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                mVideoAdLoaded = true;
                Log.i("VIVO渠道：" + (mVideoAdLoaded), "onAdLoad");
            }

            @Override
            public void onAdFailed(String msg) {
                _IsCompleted = false;
                mVideoAdLoaded = false;
                Log.i("VIVO渠道：" + (_IsCompleted), "onAdFailed");

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoStart() {
                Log.i("VIVO渠道：" + (_IsCompleted), "onVideoStart");
            }

            @Override
            public void onVideoError(String msg) {
                _IsCompleted = false;
                mVideoAdLoaded = false;
                Log.i("VIVO渠道：" + (_IsCompleted), "onVideoError");

            }

            @Override
            public void onVideoCompletion() {
                Log.i("VIVO渠道：" + (_IsCompleted), "onVideoCompletion");

            }

            @Override
            public void onRewardVerify() {
                // Example: a viewer who reaches the reward and then closes causes completed(true);
                // one who closes before this callback causes completed(false).
                _IsCompleted = true;
                Log.i("VIVO渠道：广告获得奖励" + (_IsCompleted), "onRewardVerify");

            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.i("VIVO渠道：" + (_IsCompleted), "onVideoCloseAfterComplete");
                // Reports the result, clears the flag for the next viewing and requests a new ad
                // at once, so a later showVideo need not wait.
                _onVideoCompletedCallBack.completed(_IsCompleted);
                _IsCompleted = false;
                requestVideoAd();//视频看完关闭
            }

            @Override
            public void onVideoClose(int i) {
                Log.i("VIVO渠道：" + (_IsCompleted), "onVideoClose");
                // Same report, reset and reload steps as onVideoCloseAfterComplete; if both close
                // callbacks fire for one viewing, the second reports false because the first
                // already cleared the flag.
                _onVideoCompletedCallBack.completed(_IsCompleted);
                _IsCompleted = false;
                requestVideoAd();//整个视频关闭

            }

            @Override
            public void onRequestLimit() {
                Log.i("VIVO渠道：" + (_IsCompleted), "onRequestLimit");
                // Request-limit and frequency callbacks only clear the loaded flag; no retry is
                // scheduled here, so the next isReady or showVideo call starts the reload.
                mVideoAdLoaded = false;

            }

            @Override
            public void onNetError(String msg) {
                _IsCompleted = false;
                Log.i("VIVO渠道：" + (_IsCompleted), "onNetError");
                mVideoAdLoaded = false;

            }

            @Override
            public void onFrequency() {
                Log.i("VIVO渠道：" + (_IsCompleted), "onFrequency");
                mVideoAdLoaded = false;

            }

        });

        mVivoVideoAd.loadAd();


    }

    /**
     * 初始化VivoAdManager
     */
    public static void initVivoAdManager(Application application, String appId) {
        /**
         * 初始化VivoAdManager
         */
        VivoAdManager.getInstance().init(application, appId);
    }


    /**
     * 设置Builder
     */
    public static BannerAdParams.Builder getBuilder(String bannerId) {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerId);
        // The banner refreshes itself every 10 seconds.
        builder.setRefreshIntervalSeconds(10);
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        return builder;
    }

    /**
     * 初始化广告
     *
     * @param BannerId
     * @param InterstitialId
     * @param BanneLayout
     */
    public static void initAds(String BannerId, String InterstitialId, RelativeLayout BanneLayout) {
        // Ids and the container are stored before the ads are built because initInterstitialAd and
        // initBannerAd read them from static fields.
        _mBannerId = BannerId;
        _mInterstitialId = InterstitialId;
        mBannerContainer = BanneLayout;
        initInterstitialAd();
        initBannerAd();
    }

    /**
     * 初始化插屏广告
     */
    public static void initInterstitialAd() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(_mInterstitialId);
        // Each call creates a new interstitial and listener, replacing any previous instance.
        _mVivoInsertAd = new VivoInterstitialAd(_Activity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                _mIsReady = true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                _mIsReady = false;
            }

            @Override
            public void onAdClosed() {
                _mIsReady = false;
                // Loading again right after close lets another interstitial become ready for the
                // next showInsertAd.
                _mVivoInsertAd.load();
            }
        });
        _mVivoInsertAd.load();
    }

    /**
     * 插屏广告是否就绪
     */
    public static boolean insertAdIsReady() {
        // When not ready, this starts a load, or builds the ad if none exists, and still returns
        // false; true comes only on a later call after onAdReady.
        if (!_mIsReady) {
            if (_mVivoInsertAd == null) {
                initInterstitialAd();
            } else {
                _mVivoInsertAd.load();
            }
        }
        return _mIsReady;
    }

    /**
     * 显示插屏广告
     */
    public static void showInsertAd() {
        // With no ad yet this call only starts building one and shows nothing.
        if (_mVivoInsertAd == null) {
            initInterstitialAd();
            return;
        }

        // insertAdIsReady also starts a reload when not ready, so a skipped show still prepares a
        // later one.
        if (!insertAdIsReady()) {
            return;
        }
        _mVivoInsertAd.showAd();
    }


    /**
     * 初始化Banner广告
     */
    public static void initBannerAd() {
        // The container stays hidden until showBanner makes it visible, even after the ad view is
        // added.
        mBannerContainer.setVisibility(View.GONE);
        _mBannerAd = new VivoBannerAd(_Activity, getBuilder(_mBannerId).build(), mTopIAdListener);
        View adView = _mBannerAd.getAdView();
        // When the SDK gives no view, nothing is added; showBanner then rebuilds the banner on its
        // next call.
        if (adView == null) {
            return;
        }
        // 将返回的View添加到容器中
        mBannerContainer.addView(adView);
        // Params are read after addView so the container has supplied them; the cast relies on
        // them being RelativeLayout params, which are changed in place to pin the banner
        // bottom-centre.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();

        // 设置底部居中
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * 显示Bannner
     */
    public static void showBanner(boolean isPortrait) {

        // Both checks rebuild the banner and return without showing it; the container becomes
        // visible only once a banner with a view exists.
        if (_mBannerAd == null) {
            initBannerAd();
            return;
        }
        if (_mBannerAd.getAdView() == null) {
            initBannerAd();
            return;
        }
        // Only visibility changes here; isPortrait is not read.
        mBannerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏Bannner
     */
    public static void hideBannerAd() {
        if (mBannerContainer != null) {
            mBannerContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 显示开屏广告
     */
    public static void showSplashAD(Activity _Activity, String splashId ,boolean isPortrait,onSplashAdCallBack callBack) {

        SplashAdParams.Builder builder = new SplashAdParams.Builder(splashId);
        // Example: with 5000 ms, a splash not fetched within five seconds ends the wait.
        builder.setFetchTimeout(5000);//拉取广告的超时时间，单位为毫秒
        builder.setAppTitle("缪斯计划");//应用名称
        builder.setAppDesc("电音装载中...⚡️");//应用描述
        //1为竖版广告，2为横版广告

        if(isPortrait){
            builder.setSplashOrientation(1);
        }
        else{
            builder.setSplashOrientation(2);
        }
        // Kept apart from _Activity because removeSplshView searches this activity's window.
        _mSplashActivity = _Activity;
        _mVivoSplashAd = new VivoSplashAd(_Activity, new SplashAdListener() {

            @Override
            public void onADPresent() {//adPresent 广告成功展示时调用
            }

            @Override
            public void onADDismissed() {
                // Dismissal and no-ad both remove the splash view and report true, so the caller
                // goes on the same way whether or not an ad was shown.
                removeSplshView();
                if (callBack != null) {
                    callBack.completed(true);
                }
            } //onADDismissed 广告倒计时结束或用户手动关闭广告时调用

            @Override
            public void onNoAD(AdError error) {
                removeSplshView();
                Log.e("VIVO开屏广告","onNoAD--------------");
                if (callBack != null) {
                    callBack.completed(true);
                }
            }            //onNoAD 广告加载失败

            @Override
            public void onADClicked() {
                // A click removes the view but does not call the callback.
                removeSplshView();
                Log.e("VIVO开屏广告","点击并移除---------------");

            }//adClicked 广告被点击时调用
        }, builder.build());

        // 调用loadAD()来拉取广告
        _mVivoSplashAd.loadAd();
    }


    public static void removeSplshView(){
        // This works on the activity passed to showSplashAD, which may come before initVideo.
        _mVivoSplashAd.close();
        // Scans the direct children of the decor view and removes the first whose class name
        // contains "splash"; stopping right after removal avoids reading shifted indices, and
        // other children are only logged.
        ViewGroup vg = (ViewGroup) _mSplashActivity.getWindow().getDecorView();
        for(int j = 0; j < vg.getChildCount(); j++) {
            View child = vg.getChildAt(j);
            if((child.getClass().getName()).contains("splash")) {
                vg.removeView(child); // 移除启动广告
                break;
            }
            Log.e(child.getClass().getName(),"---------VIEW查看器");
        }

    }

    /**
     * 设置ActivityBridge
     */
    public static void setActivityBridge(ActivityBridge activityBridge) {
        mActivityBridge = activityBridge;
    }

    /**
     * 展示视频
     */
    public static void showVideo() {

        if (mVideoAdLoaded) {
            // Shows the loaded ad in the stored _Activity; otherwise a new request starts and
            // nothing plays on this call.
            mVivoVideoAd.showAd(_Activity);
        } else {
            Log.i("VIVO渠道：没有load，下面进行load" + (_IsCompleted), "showVideo");
            requestVideoAd();
        }

    }

    /**
     * 视频预加载
     * <p>
     * 如果当前未加载，则调用load进行预加载
     */
    public static boolean isReady() {

        // Returns false on every call until onAdLoad fires, and each false call builds a new ad
        // request that replaces any pending one.
        if (!mVideoAdLoaded) {
            requestVideoAd();
            return false;
        }
        return true;
    }

    /**
     * 当Activity或者Fragment生命周期为onResume时调用该方法
     */
    public static void onResume() {
        // Lifecycle events are forwarded only after a bridge has been set through
        // setActivityBridge.
        if (mActivityBridge != null)
            mActivityBridge.onResume();
    }


    /**
     * 当Activity或者Fragment生命周期为onPause时调用该方法
     */
    public static void onPause() {
        if (mActivityBridge != null)
            mActivityBridge.onPause();
    }


    /**
     * Callback for showSplashAD; it receives true after a dismissal or a no-ad result.
     */
    public interface onSplashAdCallBack {
        void completed(boolean isComplted);
    }

}
