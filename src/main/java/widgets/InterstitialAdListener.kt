/*
 * Load callback for interstitial ads that shows each ad as soon as it loads. If no activity is
 * found from the given context, the loaded ad is not shown.
 */
package widgets

import android.content.Context
import app.video.detail.findActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdListener(private val context: Context) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        context.findActivity()?.let { interstitialAd.show(it) }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
    }
}
