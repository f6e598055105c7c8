package com.melmetix.engagementsdk

import android.content.Context
import android.content.pm.PackageManager
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.map
import com.melmetix.common.profile
import com.melmetix.common.utils.safeCallBack
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.serialization.processResult

/**
 * The engagement SDK's Android root: the application with id clientId at originURL (by default the
 * application meta-data ORIGIN_URL_KEY), its profile and its widgets.
 */
class EngagementSDK(
    clientId: String,
    val applicationContext: Context,
    errorDelegate: ErrorDelegate? = null,
    originURL: String = originUrlOf(applicationContext),
    accessTokenDelegate: AccessTokenDelegate? = null,
) : MelmeTixKotlin(clientId, errorDelegate, originURL, accessTokenDelegate = accessTokenDelegate) {

    companion object {
        const val ORIGIN_URL_KEY = "com.melmetix.engagementsdk.ORIGIN_URL"

        fun originUrlOf(context: Context): String =
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(ORIGIN_URL_KEY)?.trimEnd('/') ?: ""
    }
}

/** The detail URL of a widget: the application's template with its kind and id filled in. */
fun SdkConfiguration.getWidgetDetailUrl(id: String, kind: String): String =
    widgetDetailUrlTemplate.replace("{kind}", kind).replace("{id}", id)

/**
 * Loads the widget id of the given kind (such as text-poll) with the current profile's token; the
 * callback gets it, or null and the error, on the SDK's UI scope.
 */
fun fetchWidgetDetails(
    engagementSDK: EngagementSDK,
    id: String,
    kind: String,
    callback: (Resource?, String?) -> Unit,
) {
    safeCallBack(engagementSDK.sdkScope, callback.map(engagementSDK.uiScope)) {
        val configuration = engagementSDK.sdkConfigurationOnce()
        val profile = engagementSDK.profile().getCurrentProfileOnce()()
        engagementSDK.networkClient.get(
            url = configuration.getWidgetDetailUrl(id, kind),
            accessToken = profile.accessToken
        ).processResult<Resource>()
    }
}
