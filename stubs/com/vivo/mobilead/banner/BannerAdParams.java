// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// The refresh interval and back-url info are only kept: a plain stand-in does not act on them.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {

    private final String mPositionId;
    private int mRefreshIntervalSeconds;
    private BackUrlInfo mBackUrlInfo;

    private BannerAdParams(String positionId) {
        mPositionId = positionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public static class Builder {

        private final BannerAdParams mParams;

        public Builder(String positionId) {
            mParams = new BannerAdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mParams.mRefreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mParams.mBackUrlInfo = backUrlInfo;
            return this;
        }

        public BannerAdParams build() {
            return mParams;
        }
    }
}
