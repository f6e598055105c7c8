// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdRequest): no interstitial
// ever loads, so show is never reached.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoAds;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NoAds.answer(callback::onAdFailedToLoad);
    }

    public abstract void show(Activity activity);
}
