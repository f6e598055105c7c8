// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdRequest): an empty banner
// view whose every load ends in "no fill".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoAds;

public class AdManagerAdView extends View {
    private AdSize adSize;
    private AdListener adListener;
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This loads without checking that an ad size and an ad unit id were set, which the Mobile Ads
     * SDK requires before a load.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) NoAds.answer(listener::onAdFailedToLoad);
    }
}
