/*
 * When a banner ad fails to load, reports ScreenState.Ready to the callback, then runs the base
 * AdListener handling.
 */
package widgets

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ui.state.ScreenState

class BannerAdListener(private val onAdFailed: (ScreenState) -> Unit) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        onAdFailed(ScreenState.Ready)
        super.onAdFailedToLoad(adError)
    }
}
