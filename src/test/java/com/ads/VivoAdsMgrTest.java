/*
 * Runs ExampleActivity under Robolectric with the vivo ad classes and checks what VivoAdsMgr makes
 * of them: which ads serve, what reaches the callbacks, and which views appear in the window or
 * the banner layout. Each test calls start() first. The main looper is paused, so listener
 * callbacks the SDK posts run only when idle() moves the clock on. Covering ad views go into the
 * decor view, where top() finds the newest one.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VivoVideoAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsMgrTest {

    private ActivityController<ExampleActivity> controller;
    private ExampleActivity activity;
    private ViewGroup decor;
    private RelativeLayout bannerLayout;

    private void start() {
        // setup() takes the activity through create, start and resume, so onCreate has made its ad
        // calls, but the callbacks those calls posted are still queued.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        activity = controller.get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
        bannerLayout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle(long millis) {
        // Runs every runnable due within the given time on the paused main looper; idle(0) runs
        // only what is already due, such as a posted onAdReady.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View top() {
        // The SDK adds each full-screen ad to the decor view last, so the last child is the newest
        // ad view.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static List<String> logged(String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExampleActivity.TAG)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    private void useAppId(String appId) {
        // An empty id makes every load started afterwards fail, because the SDK serves only with a
        // non-empty app id.
        VivoAdsMgr.initVivoAdManager(activity.getApplication(), appId);
    }

    @Test
    public void adsServeOnlyWithAnAppId() {
        start();
        idle(2000);
        assertTrue(VivoAdsMgr.isReady());
        assertEquals(1, bannerLayout.getChildCount());

        useAppId("");
        VivoAdsMgr.requestVideoAd();
        idle(0);
        assertFalse(VivoAdsMgr.isReady());
        VivoAdsMgr.initBannerAd();
        assertEquals(1, bannerLayout.getChildCount());
    }

    @Test
    public void rewardedVideoRewardsOnlyAWatchedVideo() {
        start();
        idle(2000);
        assertTrue(VivoAdsMgr.isReady());
        VivoAdsMgr.showVideo();
        View video = top();
        // 15000 ms reaches the end of the video, so completion and the reward are reported before
        // the tap closes it.
        idle(VivoVideoAd.VIDEO_LENGTH_MS);
        video.performClick();
        idle(0);
        assertNull(video.getParent());
        assertEquals(List.of("video rewarded: true"), logged("video"));
        assertTrue(VivoAdsMgr.isReady());

        VivoAdsMgr.showVideo();
        // 3000 ms is short of the 15000 ms length, so the tap closes the video after 3 played
        // seconds and the callback gets false.
        idle(3000);
        top().performClick();
        idle(0);
        assertEquals(List.of("video rewarded: true", "video rewarded: false"), logged("video"));

        // Before a video has loaded, showVideo() shows nothing and starts a load.
        useAppId("");
        VivoAdsMgr.requestVideoAd();
        idle(0);
        useAppId(ExampleActivity.APP_ID);
        int children = decor.getChildCount();
        VivoAdsMgr.showVideo();
        // Runs the load that showVideo started, which is why isReady is true afterwards.
        idle(0);
        assertEquals(children, decor.getChildCount());
        assertTrue(VivoAdsMgr.isReady());
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsAgainAfterClose() {
        start();
        idle(0);
        assertTrue(VivoAdsMgr.insertAdIsReady());
        int children = decor.getChildCount();
        VivoAdsMgr.showInsertAd();
        assertEquals(children + 1, decor.getChildCount());
        top().performClick();
        // The tap removes the view at once; idle(0) delivers the posted onAdClosed, after which
        // the next interstitial reports ready.
        idle(0);
        assertEquals(children, decor.getChildCount());
        assertTrue(VivoAdsMgr.insertAdIsReady());
        VivoAdsMgr.showInsertAd();
        assertEquals(children + 1, decor.getChildCount());
        top().performClick();
        idle(0);

        useAppId("");
        VivoAdsMgr.initInterstitialAd();
        idle(0);
        VivoAdsMgr.showInsertAd();
        idle(0);
        // With no ad ready, the SDK's showAd returns without adding a view, so the count is back
        // to where it started.
        assertEquals(children, decor.getChildCount());
        assertFalse(VivoAdsMgr.insertAdIsReady());
    }

    @Test
    public void bannerShowsAtTheBottomCentreAndHides() {
        start();
        View banner = bannerLayout.getChildAt(0);
        // Still GONE, because no idle has run the splash callback that calls showBanner(true).
        assertEquals(View.GONE, bannerLayout.getVisibility());
        VivoAdsMgr.showBanner(true);
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        VivoAdsMgr.hideBannerAd();
        assertEquals(View.GONE, bannerLayout.getVisibility());

        RelativeLayout emptyLayout = new RelativeLayout(activity);
        VivoAdsMgr.initAds("", ExampleActivity.INTERSTITIAL_ID, emptyLayout);
        VivoAdsMgr.showBanner(true);
        assertEquals(0, emptyLayout.getChildCount());
        // A new RelativeLayout starts out VISIBLE, so GONE here means VivoAdsMgr hid it even
        // though no banner view came.
        assertEquals(View.GONE, emptyLayout.getVisibility());
    }

    @Test
    public void splashShowsUntilItsCountdownEnds() {
        start();
        View splash = top();
        // 5000 ms is the splash countdown; at its end onADDismissed is posted, and the activity's
        // callback logs true and shows the banner.
        idle(VivoSplashAd.COUNTDOWN_MS);
        assertNull(splash.getParent());
        assertEquals(List.of("splash done: true"), logged("splash"));
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());

        List<Boolean> completed = new ArrayList<>();
        VivoAdsMgr.showSplashAD(activity, "", true, completed::add);
        idle(0);
        // A splash that cannot load still completes with true, so the caller's flow carries on.
        assertEquals(List.of(true), completed);

        VivoAdsMgr.showSplashAD(activity, ExampleActivity.SPLASH_ID, true, completed::add);
        splash = top();
        splash.performClick();
        idle(VivoSplashAd.COUNTDOWN_MS);
        assertNull(splash.getParent());
        // After a tap, the splash is gone by the end of the countdown and the callback was not
        // called again.
        assertEquals(List.of(true), completed);

        // A splash on an activity that initVideo never got, as at launch, is removed from that activity.
        Activity launchActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup launch = (ViewGroup) launchActivity.getWindow().getDecorView();
        VivoAdsMgr.showSplashAD(launchActivity, ExampleActivity.SPLASH_ID, true, completed::add);
        splash = launch.getChildAt(launch.getChildCount() - 1);
        idle(VivoSplashAd.COUNTDOWN_MS);
        assertNull(splash.getParent());
        assertEquals(List.of(true, true), completed);
    }

    @Test
    public void lifecycleReachesTheBridge() {
        start();
        List<String> calls = new ArrayList<>();
        VivoAdsMgr.setActivityBridge(new ActivityBridge() {
            @Override
            public void onResume() {
                calls.add("resume");
            }

            @Override
            public void onPause() {
                calls.add("pause");
            }
        });
        // pause() then resume() drive the activity's forwarding calls, which must reach the bridge
        // in that order.
        controller.pause().resume();
        assertEquals(List.of("pause", "resume"), calls);

        VivoAdsMgr.setActivityBridge(null);
        controller.pause().resume();
        assertEquals(List.of("pause", "resume"), calls);
    }
}
