package com.lansano.otpublishers.headless.UI.viewmodel

// Function reference to ConsentsProfileDrawerViewModel.getConsentStatus (the compiler's
// FunctionReference form cannot be written in source: its Function<Any?> clashes with Function1<String, Int>).
class ConsentStatusReference(val receiver: Any?) : (String) -> Int {
    override fun invoke(p1: String): Int {
        // The receiver must be a ConsentsProfileDrawerViewModel with a non-null sdk. Otherwise
        // this throws.
        return (receiver as ConsentsProfileDrawerViewModel).sdk!!.getConsentStatusForSDKId(p1)
    }
}
