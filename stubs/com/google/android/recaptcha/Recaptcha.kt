// Stand-in for the reCAPTCHA Enterprise client library (no registry serves it): a plain version with
// only the members the app calls; it checks nothing and answers every action with a fixed token.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction): Result<String> =
                Result.success("stand-in-token-" + action.action)
        })
}
