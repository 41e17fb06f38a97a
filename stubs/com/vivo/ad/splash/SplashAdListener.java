// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked();
}
