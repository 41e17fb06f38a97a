// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
package com.vivo.ad.model;

public class AdError {

    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return mErrorMsg;
    }
}
