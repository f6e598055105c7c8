package com.lansano.otpublishers.headless.UI.viewmodel

import kotlin.jvm.internal.FunctionReference

// Function reference to ConsentsProfileDrawerViewModel.getConsentStatus
class ConsentStatusReference(receiver: Any?) : FunctionReference(1, receiver, ConsentsProfileDrawerViewModel::class.java, "getConsentStatus", "getConsentStatus(Ljava/lang/String;)I", 0), Function1<String, Int> {
    override fun invoke(p1: String): Int {
        // The receiver must be a ConsentsProfileDrawerViewModel with a non-null sdk. Otherwise
        // this throws.
        return (receiver as ConsentsProfileDrawerViewModel).sdk!!.getConsentStatusForSDKId(p1)
    }
}
