// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoCached();

    void onVideoStart();

    void onVideoError(String msg);

    void onVideoCompletion();

    void onRewardVerify();

    void onVideoCloseAfterComplete();

    void onVideoClose(int playedSeconds);

    void onRequestLimit();

    void onNetError(String msg);

    void onFrequency();
}
