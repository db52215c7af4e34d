package com.bralelio.history;

import static com.bralelio.history.MainActivityTest.game;

import android.view.KeyEvent;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app: a device with GL ES 2.0, MainActivity as Robolectric starts it, then the game
 * page's calls. Prints each call the app made into the game and the engine's lifecycle calls.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 is GL ES 2.0.
        ActivityController<MainActivity> controller = MainActivityTest.start(0x20000);
        EgretNativeAndroid engine = EgretNativeAndroid.getLast();

        // This load comes before init and fails; the second one, after init, can load.
        game("setRewardVideoLoadCallbackByTs", "");
        game("initSdkByTs", "0");
        game("isAsRewardReadyByTs", "");
        game("setRewardVideoLoadCallbackByTs", "");
        game("isAsRewardReadyByTs", "");
        game("showAsRewardVideoByTs", "level_end");
        // The pause, resume and back key reach the engine and show up in the printed calls.
        controller.pause().resume();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();

        // The calls are printed, not asserted; the tests hold the assertions.
        for (String call : engine.calls) {
            System.out.println(call);
        }
    }
}
