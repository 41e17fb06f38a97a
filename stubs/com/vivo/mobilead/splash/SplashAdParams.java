// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// The fetch timeout and orientation are only kept: a plain stand-in does not act on them.
package com.vivo.mobilead.splash;

public class SplashAdParams {

    private final String mPositionId;
    private int mFetchTimeout;
    private String mAppTitle = "";
    private String mAppDesc = "";
    private int mSplashOrientation;

    private SplashAdParams(String positionId) {
        mPositionId = positionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public String getAppTitle() {
        return mAppTitle;
    }

    public String getAppDesc() {
        return mAppDesc;
    }

    public static class Builder {

        private final SplashAdParams mParams;

        public Builder(String positionId) {
            mParams = new SplashAdParams(positionId);
        }

        public Builder setFetchTimeout(int millis) {
            mParams.mFetchTimeout = millis;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            mParams.mAppTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            mParams.mAppDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            mParams.mSplashOrientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}
