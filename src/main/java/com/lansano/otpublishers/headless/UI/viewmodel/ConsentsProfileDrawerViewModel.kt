package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * The consent SDK's side of the profile's consents drawer: the status the user gave to each SDK
 * id (1 consented, 0 rejected, -1 not asked yet). Without an SDK every status reads -1.
 */
class ConsentsProfileDrawerViewModel(
    application: Application,
    val sdk: OTPublishersHeadlessSDK? = OTPublishersHeadlessSDK(application)
) : AndroidViewModel(application) {

    /** getConsentStatus as a function value, for rows that read one status each. */
    val consentStatus: (String) -> Int
        get() = if (sdk == null) { _ -> -1 } else ConsentStatusReference(this)

    fun getConsentStatus(sdkId: String): Int = sdk?.getConsentStatusForSDKId(sdkId) ?: -1
}
