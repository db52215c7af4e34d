/*
 * Hosts an Egret native game view and connects it to a rewarded-video ad SDK. onCreate configures
 * the native player and registers named external interfaces before loading the game page. Through
 * these interfaces the game script starts the ad SDK for a region zone, and it loads, shows or
 * checks the readiness of the single reward video ad. Ad events and answers go back to the game
 * through sendmsg, which packs an action name and a payload into a Handler message. The handler
 * unpacks that message and forwards it with callExternalInterface.
 */
package com.bralelio.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Toast;

import com.up.ads.UPAdsSdk;
import com.up.ads.UPRewardVideoAd;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {

    private final String TAG = "MainActivity";
    private EgretNativeAndroid nativeAndroid;
    /**
     * Created in setExternalInterfaces; sendmsg dereferences it, so any sendmsg call before that
     * point would fail.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nativeAndroid = new EgretNativeAndroid(this);

        // Without OpenGL ES 2.0 support, the activity shows a toast and returns before any
        // interface is registered or content view is set.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }
        // The display size is only logged; the player config does not use it.
        Display display = getWindowManager().getDefaultDisplay();
        int width= display.getWidth();
        int height = display.getHeight();
        Log.d(TAG, "width = " + width + ",height = " + height+":");
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

         // Interfaces are registered before initialize loads the game page, so they already exist
         // when the page starts.
         setExternalInterfaces();

        if (!nativeAndroid.initialize("https://tool.egret-labs.org/Weiduan/game/index.html")) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // The player's root layout becomes the content view only after initialization succeeds.
        setContentView(nativeAndroid.getRootFrameLayout());

    }

    @Override
    protected void onPause() {
        super.onPause();
        nativeAndroid.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAndroid.resume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back tells the game to exit, and the event still goes to super so the default key
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            nativeAndroid.exitGame();
        }
        return super.onKeyDown(keyCode, event);
    }
    @SuppressLint("HandlerLeak")
    private void setExternalInterfaces() {
        // Runtime permissions apply from API 23 on. If any of the three permissions is missing,
        // all three are requested together with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_STORAGE = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.REQUEST_INSTALL_PACKAGES",
                    "android.permission.READ_PHONE_STATE"
            };
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, "android.permission.REQUEST_INSTALL_PACKAGES") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this, PERMISSIONS_STORAGE,
                        1);
            }
        }
        // Created on the UI thread during onCreate, so the handler runs there, and ad callbacks
        // reach the game on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Message text is "name##value"; forward it to the game
                    String[] msgstr = msg.obj.toString().split("##");
                    Log.d(TAG, msg.obj.toString()+msgstr[0]);
                    // For example, "reward_didclose##" splits to ["reward_didclose"] because split
                    // drops trailing empty strings. The length check then passes "" as the value.
                    // Any extra "##" in a payload cuts off the text after it.
                    nativeAndroid.callExternalInterface(msgstr[0],  msgstr.length > 1 ? msgstr[1] : "");
                }
            }
        };

        // The device's ANDROID_ID is set as the SDK customer id before the SDK is initialized.
        UPAdsSdk.setCustomerId(getAndroidId(getApplicationContext()));
        UPAdsSdk.setDebuggable(false);
        // The ad instance and its listener are created now. The SDK itself is initialized only
        // later, when the game calls initSdkByTs.
        initVideoAd();


        nativeAndroid.setExternalInterface("initSdkByTs", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "\u521D\u59CB uplev:"+message);

                // The game sends "0", "1" or "2" to choose the foreign, domestic or automatic
                // zone; any other integer leaves the SDK uninitialized.
                switch (Integer.valueOf(message)){
                    case 0:
                        UPAdsSdk.init(MainActivity.this, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);
                        break;
                    case 1:
                        UPAdsSdk.init(MainActivity.this, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneDomestic);
                        break;
                    case 2:
                        UPAdsSdk.init(MainActivity.this, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneAuto);
                        break;
                    default:
                        break;
                }
            }
        });

        nativeAndroid.setExternalInterface("setRewardVideoLoadCallbackByTs", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);

                // The game gets the same reward_didloadfail event either way; the message field
                // names the cause only in this case, and cpPlaceId is always empty.
                if (mVideoAd == null) {
                    nativeAndroid.callExternalInterface("reward_didloadfail", "{\"cpPlaceId\":\"\",\"message\":\"mVideoAd is null\"}");
                }else {
                    // The load result comes back asynchronously as either reward_didloadsuccess or
                    // reward_didloadfail.
                    mVideoAd.load(new UPRewardVideoLoadCallback() {
                        @Override
                        public void onLoadFailed() {
                            Log.i(TAG, "onLoadFailed");
                            nativeAndroid.callExternalInterface("reward_didloadfail", "{\"cpPlaceId\":\"\",\"message\":\"\"}");
                        }

                        @Override
                        public void onLoadSuccessed() {
                            Log.i(TAG, "onLoadSuccessed");
                            nativeAndroid.callExternalInterface("reward_didloadsuccess", "{\"cpPlaceId\":\"\",\"message\":\"\"}");
                        }
                    });
                }
            }
        });
        nativeAndroid.setExternalInterface("showAsRewardVideoByTs", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                // The game's message is passed unchanged as the argument to show.
                showAd(message);
            }
        });
        nativeAndroid.setExternalInterface("isAsRewardReadyByTs", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // The answer is "1" or "0". It is sent back under this interface's own name
                // through the handler, not returned directly.
                sendmsg("isAsRewardReadyByTs",  mVideoAd != null && mVideoAd.isReady() ? "1" : "0");
            }
        });

    }



    /**
     * Set once in initVideoAd and released in onDestroy.
     */
    UPRewardVideoAd mVideoAd;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoAd != null) {
            mVideoAd.destroy();
        }
    }
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public void initVideoAd(){
        mVideoAd = UPRewardVideoAd.getInstance(MainActivity.this);
        // Each ad event is forwarded to the game as a reward_* action with an empty payload.
        mVideoAd.setUpVideoAdListener(new UPRewardVideoAdListener() {
            @Override
            public void onVideoAdClicked() {
                Log.i(TAG, "mVideoAd is clicked");
                sendmsg("reward_didclick", "");
            }

            @Override
            public void onVideoAdClosed() {
                Log.i(TAG, "mVideoAd is closed");
                sendmsg("reward_didclose", "");
            }

            @Override
            public void onVideoAdDisplayed() {
                Log.i(TAG, "mVideoAd is displayed 展示");
                sendmsg("reward_didopen", "");
            }

            @Override
            public void onVideoAdReward() {
                Log.i(TAG, "mVideoAd is rewarded 发放ok");
                sendmsg("reward_didgiven", "");
            }

            @Override
            public void onVideoAdDontReward(String s) {
                Log.i(TAG, "mVideoAd is not rewarded 发放fail: " + s);
                // The no-reward reason is only logged; the game receives just reward_didabandon.
                sendmsg("reward_didabandon", "");
            }
        });
    }

    /**
     * When the ad is not ready, this only logs, so the game gets no reply to its show request.
     */
    private void showAd(String message) {
        if (mVideoAd != null && mVideoAd.isReady()) {
            mVideoAd.show(message);

        } else {
            Log.i(TAG, "mVideoAd 广告还没准备好");
        }
    }

    /**
     * what = 1 matches the handler's check. For example, sendmsg("isAsRewardReadyByTs", "1") posts
     * "isAsRewardReadyByTs##1".
     */
    private void sendmsg(String action, String message){
        Message msg = new Message();
        msg.what = 1;
        msg.obj = action+"##"+message;
        mHandler.sendMessage(msg);
    }

}
