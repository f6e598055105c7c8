/*
 * Implements OTCallback by logging both outcomes through Timber at debug level under a fixed tag:
 * a failure logs the whole response's toString(), a success logs only its responseData.
 */
package app.maker.ui

import android.annotation.SuppressLint
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

class OneTrustLogCallback : OTCallback {

    @SuppressLint("RestrictedApi")
    override fun onFailure(otErrorResponse: OTResponse) {
        Timber.apply {
            // Timber applies a tag only to the next log call, so tag must come right before d.
            tag("PackageManagerCompat")
            d(otErrorResponse.toString())
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSuccess(otSuccessResponse: OTResponse) {
        Timber.apply {
            tag("PackageManagerCompat")
            d(otSuccessResponse.responseData)
        }
    }
}
