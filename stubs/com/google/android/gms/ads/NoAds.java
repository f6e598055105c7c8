// Stand-in for the Google Mobile Ads SDK (see AdRequest): answers each load, on the main thread
// after the call returns, with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAds {
    private NoAds() {
    }

    public interface Failure {
        void onAdFailedToLoad(LoadAdError adError);
    }

    public static void answer(Failure failure) {
        new Handler(Looper.getMainLooper()).post(() -> failure.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
