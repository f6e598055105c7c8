/*
 * Closes the given activity when the headless SDK reports that the user decided or the banner went
 * away. Accept-all and reject-all from either the banner or the preference centre, confirming
 * preference-centre choices, and hiding the banner all call finish. Hiding the preference centre
 * finishes the activity only when finishOnPreferenceHide is true. Show events, vendor-list events,
 * per-purpose and per-vendor toggles and allSDKViewsDismissed have empty bodies and change
 * nothing.
 */
package onetrust.ui

import android.app.Activity
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

class BannerEventListener(val activity: Activity, val finishOnPreferenceHide: Boolean) :
    OTEventListener() {
    override fun allSDKViewsDismissed(message: String?) {
    }

    override fun onBannerClickedAcceptAll() {
        activity.finish()
    }

    override fun onBannerClickedRejectAll() {
        activity.finish()
    }

    override fun onHideBanner() {
        activity.finish()
    }

    /**
     * If finishOnPreferenceHide is false, hiding the preference centre leaves the activity open.
     * The accept, reject and confirm callbacks still finish it either way.
     */
    override fun onHidePreferenceCenter() {
        if(finishOnPreferenceHide)
        activity.finish()
    }

    override fun onHideVendorList() {
    }

    override fun onPreferenceCenterAcceptAll() {
        activity.finish()
    }

    override fun onPreferenceCenterConfirmChoices() {
        activity.finish()
    }

    override fun onPreferenceCenterPurposeConsentChanged(consent: String?, groupName: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        legInterest: String?,
        groupName: Int,
    ) {
    }

    override fun onPreferenceCenterRejectAll() {
        activity.finish()
    }

    override fun onShowBanner(reason: OTUIDisplayReason?) {

    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {

    }

    override fun onShowVendorList() {

    }

    override fun onVendorConfirmChoices() {

    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, groupName: Int) {

    }

    override fun onVendorListVendorLegitimateInterestChanged(
        legInterest: String?,
        groupName: Int,
    ) {

    }

}
