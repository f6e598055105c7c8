// Stand-in for the reCAPTCHA Enterprise client library (no registry serves it): a plain version with
// only the members the app calls; it checks nothing and answers every action with a fixed token.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}
