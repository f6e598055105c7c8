package com.weldaria.maker.ui.onetrust

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import onetrust.ui.BannerComposables
import onetrust.ui.BannerEventListener

/**
 * Shows the consent SDK's banner over the themed empty screen of BannerComposables; the listener
 * closes the screen once the user accepts, rejects or hides the banner.
 */
open class OTBannerActivity : ComponentActivity() {

    /** The preference centre instead of the banner. */
    protected open val showsPreferenceCenter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { BannerComposables.scaffoldLambda() }
        val sdk = OTPublishersHeadlessSDK(this)
        sdk.addEventListener(BannerEventListener(this, true))
        if (savedInstanceState == null) {
            if (showsPreferenceCenter) sdk.showPreferenceCenterUI(this, OTConfiguration())
            else sdk.showBannerUI(this)
        }
    }
}

/** The ads-consents entry of the More menu: the SDK's preference centre, closed on the user's choice. */
class OTBannerPreferencesActivity : OTBannerActivity() {
    override val showsPreferenceCenter: Boolean = true
}
