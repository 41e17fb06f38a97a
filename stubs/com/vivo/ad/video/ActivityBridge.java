// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
// The app hands one in to VivoAdsMgr.setActivityBridge.
package com.vivo.ad.video;

public interface ActivityBridge {

    void onResume();

    void onPause();
}
