/*
 * Checks that a reward video load fails before the SDK is initialised and after an initSdkByTs
 * argument of "7", then succeeds after "1"; each load's answer reaches the game as one
 * reward_didloadfail or reward_didloadsuccess call.
 */
package com.bralelio.history;

import static com.bralelio.history.MainActivityTest.NO_ERROR;
import static com.bralelio.history.MainActivityTest.game;
import static org.junit.Assert.assertEquals;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

// Its own class, and so its own JVM: the SDK must not have been initialised by another test.
@RunWith(RobolectricTestRunner.class)
public class GameLoadTest {

    @Test
    public void loadSucceedsOnlyAfterTheSdkIsInitialisedForAZone() {
        MainActivityTest.start(0x20000);
        EgretNativeAndroid engine = EgretNativeAndroid.getLast();
        // Cleared so that only the three load answers remain for the assertion.
        engine.calls.clear();

        game("setRewardVideoLoadCallbackByTs", "");
        game("initSdkByTs", "7");
        game("setRewardVideoLoadCallbackByTs", "");
        game("initSdkByTs", "1");
        game("setRewardVideoLoadCallbackByTs", "");

        assertEquals(Arrays.asList("reward_didloadfail " + NO_ERROR, "reward_didloadfail " + NO_ERROR,
                "reward_didloadsuccess " + NO_ERROR), engine.calls);
    }
}
