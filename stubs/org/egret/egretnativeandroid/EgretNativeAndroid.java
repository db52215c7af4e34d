// Stand-in for the Egret native engine (stubs/): no game is rendered. It records what the app
// asks of it, and lets the game page's side reach the engine and call a registered interface.
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
    }

    private static EgretNativeAndroid last;

    public final Config config = new Config();
    // "pause", "resume", "exitGame" and "<name> <value>" for each call into the game, in order.
    public final List<String> calls = new ArrayList<>();
    public final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    public String url;

    private final Context context;
    private FrameLayout rootLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
        last = this;
    }

    public static EgretNativeAndroid getLast() {
        return last;
    }

    public boolean checkGlEsVersion() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public boolean initialize(String url) {
        this.url = url;
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        if (rootLayout == null) {
            rootLayout = new FrameLayout(context);
        }
        return rootLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        calls.add(name + " " + value);
    }

    // The game page calls one of the interfaces the app registered.
    public void callFromGame(String name, String message) {
        interfaces.get(name).callback(message);
    }

    public void pause() {
        calls.add("pause");
    }

    public void resume() {
        calls.add("resume");
    }

    public void exitGame() {
        calls.add("exitGame");
    }
}
