// Stand-in for the vivo ad SDK: a plain replacement that lets VivoAdsMgr run; an app uses the real SDK.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class VivoAdManager {

    /**
     * The reason a load fails with when the ad does not serve.
     */
    public static final String NO_AD = "no ad: app id or position id is empty";

    private static final VivoAdManager sInstance = new VivoAdManager();

    private String mAppId = "";

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application application, String appId) {
        mAppId = appId;
    }

    /**
     * An ad serves only after init with an app id, and only for a position id.
     */
    public boolean serves(String positionId) {
        return !TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(positionId);
    }

    /**
     * The plain face of an ad: a word on a solid colour.
     */
    public static <T extends TextView> T paint(T view, int background, int textColor, String text) {
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * Puts the view over the whole window; a tap on it is the user's.
     */
    public static void cover(Activity activity, View view, View.OnClickListener onTap) {
        view.setOnClickListener(onTap);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void uncover(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
