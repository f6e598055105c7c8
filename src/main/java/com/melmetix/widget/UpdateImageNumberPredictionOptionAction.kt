/*
 * Updates a chosen option of an image-number prediction widget by fetching the widget's details
 * and finding the option whose id matches the request. It PATCHes the serialized request to that
 * option's url with the profile's access token, then parses the response into an Option on the IO
 * dispatcher.
 */
package com.melmetix.widget

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateImageNumberPredictionOptionAction(
    private val request: UpdateImageNumberPredictionOptionRequest,
    private val client: InternalMelmeTixWidgetClient
) {

    suspend operator fun invoke(
        pair: Pair<MelmeTixProfile, SdkConfiguration>
    ): Option {
        val resource = client.getWidgetDetails(
            pair,
            GetWidgetRequest(
                widgetId = request.imageNumberPredictionId,
                widgetType = WidgetType.IMAGE_NUMBER_PREDICTION
            )
        )
        return client.networkApiClient.run {
            // Missing options, no option with the requested id, or a null url make this chain
            // null, which reaches the throw below.
            resource.options?.firstOrNull { it.id == request.optionId }?.url?.let { url ->
                val networkResult = patch(
                    endPoint = url,
                    payload = request.toJsonString(),
                    accessToken = pair.first.accessToken
                )
                networkResult.log(level = LogLevel.Debug, ImageNumberProcessResultLog(networkResult))
                // withContext supplies the CoroutineScope receiver the parser needs and runs the
                // parsing on the IO dispatcher.
                withContext(context = Dispatchers.IO) {
                    processImageNumberPredictionOption(networkResult)
                }
            }
        } ?: throw MelmeTixException("No Option Url found")
    }

}
