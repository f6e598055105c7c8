package app.maker.ui

import android.annotation.SuppressLint
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import vx.a_2

class OneTrustLogCallback : OTCallback {

    @SuppressLint("RestrictedApi")
    override fun onFailure(otErrorResponse: OTResponse) {
        a_2.apply {
            h("PackageManagerCompat")
            e(otErrorResponse.toString())
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSuccess(otSuccessResponse: OTResponse) {
        a_2.apply {
            h("PackageManagerCompat")
            e(otSuccessResponse.responseData)
        }
    }
}
