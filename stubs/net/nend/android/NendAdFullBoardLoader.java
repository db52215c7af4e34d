// Stand-in for the Nend SDK's full-board loader (stubs/): plain and always filling.
package net.nend.android;

import android.content.Context;

public class NendAdFullBoardLoader {

    public interface Callback {
        void onSuccess(NendAdFullBoard ad);

        void onFailure(FullBoardAdError error);
    }

    public enum FullBoardAdError {
        FAILED
    }

    public NendAdFullBoardLoader(Context context, int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        callback.onSuccess(new NendAdFullBoard());
    }
}
