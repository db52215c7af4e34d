// Stand-in for the Egret runtime's player interface (stubs/): the game page's callback type only.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
