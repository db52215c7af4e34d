// Stand-in for the Nend SDK's full-board ad (stubs/): a show reports shown, then dismissed.
package net.nend.android;

import android.app.Activity;

public class NendAdFullBoard {

    public interface FullBoardAdListener {
        void onClickAd(NendAdFullBoard ad);

        void onShowAd(NendAdFullBoard ad);

        void onDismissAd(NendAdFullBoard ad);
    }

    private FullBoardAdListener listener;

    public void setAdListener(FullBoardAdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onShowAd(this);
            listener.onDismissAd(this);
        }
    }
}
