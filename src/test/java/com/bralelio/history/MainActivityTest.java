/*
 * Drives MainActivity under Robolectric with an Egret engine object that records the interfaces
 * the game page may call and each call the app makes back. start fixes the reported GL ES version
 * before the activity is created, game plays one call from the page, and each test compares the
 * recorded calls or the activity's state with what the app should do.
 */
package com.bralelio.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.HeliumSdk;
import com.up.ads.UPRewardVideoAd;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // What MainActivity sends the game with a load's answer.
    static final String NO_ERROR = "{\"cpPlaceId\":\"\",\"message\":\"\"}";

    private ActivityController<MainActivity> controller;
    private EgretNativeAndroid engine;

    /**
     * Starts MainActivity on a device that reports the given GL ES version.
     */
    static ActivityController<MainActivity> start(int glEsVersion) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Set before setup, since setup creates the activity; reqGlEsVersion keeps the major
        // version in its high 16 bits, so 0x20000 is 2.0.
        shadowOf(manager).setDeviceConfigurationInfo(info);
        return controller.setup();
    }

    // The game page calls an interface, then the main looper runs what the app posted.
    static void game(String name, String message) {
        EgretNativeAndroid.getLast().callFromGame(name, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startGame() {
        controller = start(0x20000);
        engine = EgretNativeAndroid.getLast();
        // Dropped so each test sees only the calls its own steps cause.
        engine.calls.clear();
    }

    @After
    public void destroy() {
        // Null when a test has already destroyed its activity itself, so nothing is destroyed
        // twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launchOnGlEs2SetsUpTheGame() {
        startGame();
        MainActivity activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(engine.getRootFrameLayout(), content.getChildAt(0));
        assertEquals(new HashSet<>(Arrays.asList("initSdkByTs", "setRewardVideoLoadCallbackByTs", "showAsRewardVideoByTs",
                "isAsRewardReadyByTs")), engine.interfaces.keySet());
        assertEquals("https://tool.egret-labs.org/Weiduan/game/index.html", engine.url);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES",
                "android.permission.READ_PHONE_STATE"), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void launchWithoutGlEs2OnlyShowsTheToast() {
        // 0x10001 is version 1.1, below 2.0, so the app stops at the toast and registers no
        // interfaces.
        controller = start(0x10001);

        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertTrue(EgretNativeAndroid.getLast().interfaces.isEmpty());
    }

    @Test
    public void readyAnswersWhetherAVideoIsLoaded() {
        startGame();
        game("initSdkByTs", "0");

        // Asked before any load, so no adapter is ready and the answer is 0.
        game("isAsRewardReadyByTs", "");
        game("setRewardVideoLoadCallbackByTs", "");
        game("isAsRewardReadyByTs", "");

        assertEquals(Arrays.asList("isAsRewardReadyByTs 0", "reward_didloadsuccess " + NO_ERROR,
                "isAsRewardReadyByTs 1"), engine.calls);
    }

    @Test
    public void showPlaysALoadedVideoOnly() {
        startGame();
        game("initSdkByTs", "0");
        game("showAsRewardVideoByTs", "level_end");
        // With nothing loaded, UPRewardVideoAd.show finds no ready adapter and makes no call at
        // all.
        assertTrue(engine.calls.isEmpty());

        game("setRewardVideoLoadCallbackByTs", "");
        // Removes the load's success answer, leaving only the show's events.
        engine.calls.clear();
        game("showAsRewardVideoByTs", "level_end");

        // The reward comes before the close, so no don't-reward call reaches the game between
        // didgiven and didclose.
        assertEquals(Arrays.asList("reward_didopen ", "reward_didgiven ", "reward_didclose "), engine.calls);
    }

    @Test
    public void lifecycleReachesTheEngineAndDestroyDropsTheAd() {
        startGame();
        MainActivity activity = controller.get();
        UPRewardVideoAd ad = UPRewardVideoAd.getInstance(activity);

        controller.pause().resume();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("pause", "resume", "exitGame"), engine.calls);

        controller.pause().stop().destroy();
        // Set to null so the @After method does not destroy the activity a second time.
        controller = null;
        UPRewardVideoAd fresh = UPRewardVideoAd.getInstance(activity);
        // A new object shows the activity's destroy cleared the singleton; otherwise getInstance
        // returns the old one.
        assertNotSame(ad, fresh);
        // Drops the fresh singleton too, so it does not keep this destroyed activity as its
        // context into later tests.
        fresh.destroy();
    }

    @Test
    public void aLaterActivityLoadsAgainstItselfOnceTheFirstIsDestroyed() {
        startGame();
        game("initSdkByTs", "0");
        game("setRewardVideoLoadCallbackByTs", "");
        controller.pause().stop().destroy();

        startGame();
        game("initSdkByTs", "0");
        game("setRewardVideoLoadCallbackByTs", "");
        // Helium holds the second activity, so the adapters were built anew against it and not
        // against the destroyed first one.
        assertSame(controller.get(), HeliumSdk.activity);
    }
}
