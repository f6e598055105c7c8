/*
 * Creates video rooms and fetches them by id for the current profile, using URLs from the SDK
 * configuration and the profile's access token. Each request runs inside BaseClient's
 * safeCallBack, whose block receives the profile and configuration and whose outcome goes to the
 * caller's lambda. processResult turns the NetworkResult into a VideoRoom or throws.
 */
package com.melmetix.engagementsdk.video

import com.google.gson.reflect.TypeToken
import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.video.model.VideoRoom
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalMelmeTixVideoClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    uiScope: CoroutineScope,
    sdkScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixVideoClient {

    /**
     * Both MelmeTixCallback overloads convert the callback and delegate to the lambda overloads,
     * so each request has a single implementation.
     */
    override fun createVideoRoom(request: CreateVideoRoomRequest, melmeTixCallback: MelmeTixCallback<VideoRoom>) = createVideoRoom(request, melmeTixCallback.toNewCallback())
    override fun getVideoRoom(id: String, melmeTixCallback: MelmeTixCallback<VideoRoom>) = getVideoRoom(id, melmeTixCallback.toNewCallback())

    /**
     * The request is serialized to JSON and posted to the configured video room URL.
     */
    override fun createVideoRoom(request: CreateVideoRoomRequest, melmeTixCallback: (result: VideoRoom?, error: String?) -> Unit) = safeCallBack(melmeTixCallback) { (profile, config) ->
        processResult(networkApiClient.post(config.videoRoomUrl, request.toJsonString(), profile.accessToken))
    }

    override fun getVideoRoom(id: String, melmeTixCallback: (result: VideoRoom?, error: String?) -> Unit) = safeCallBack(melmeTixCallback) { (profile, config) ->
        val endpoint = config.videoRoomDetailUrlTemplate.replace("{video_room_id}", id)
        processResult(networkApiClient.get(endpoint, profile.accessToken))
    }

    /**
     * Returns the parsed room only for Success; every other outcome is thrown so that it reaches
     * the caller as an error.
     */
    private suspend fun processResult(result: NetworkResult): VideoRoom {
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        // Logging and JSON parsing run on the IO dispatcher rather than the caller's context.
        return withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${VideoRoom::class} , network Result: $result " }
            when (result) {
                is NetworkResult.Success -> {
                    // An empty body is parsed as an empty JSON object
                    val data = result.data.ifEmpty { "{}" }
                    gson.fromJson<VideoRoom>(data, object : TypeToken<VideoRoom>() {}.type)
                }
                is NetworkResult.Error -> throw when (result) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                    is NetworkResult.Error.NetworkError -> result.exception
                    is NetworkResult.Error.UnknownError -> result.exception
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }

}
