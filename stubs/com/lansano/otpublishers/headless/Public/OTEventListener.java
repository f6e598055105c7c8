// Stand-in (consent SDK): the UI events the app listens to; each one does nothing unless overridden.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
	public void allSDKViewsDismissed(String message) {}
	public void onBannerClickedAcceptAll() {}
	public void onBannerClickedRejectAll() {}
	public void onHideBanner() {}
	public void onHidePreferenceCenter() {}
	public void onHideVendorList() {}
	public void onPreferenceCenterAcceptAll() {}
	public void onPreferenceCenterConfirmChoices() {}
	public void onPreferenceCenterPurposeConsentChanged(String consent, int groupName) {}
	public void onPreferenceCenterPurposeLegitimateInterestChanged(String legInterest, int groupName) {}
	public void onPreferenceCenterRejectAll() {}
	public void onShowBanner(OTUIDisplayReason reason) {}
	public void onShowPreferenceCenter(OTUIDisplayReason reason) {}
	public void onShowVendorList() {}
	public void onVendorConfirmChoices() {}
	public void onVendorListVendorConsentChanged(String vendorId, int groupName) {}
	public void onVendorListVendorLegitimateInterestChanged(String legInterest, int groupName) {}
}
