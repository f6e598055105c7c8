package com.melmetix.engagementsdk.video

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.video.model.VideoRoom
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Each operation has two overloads. One takes a function that receives a nullable VideoRoom and a
 * nullable String. The other takes a MelmeTixCallback.
 */
interface MelmeTixVideoClient {

    /**
     * creates a video room based on the given request
     */
    fun createVideoRoom(
        request: CreateVideoRoomRequest,
        callback: Function2<VideoRoom?, String?, Unit>
    )

    /**
     * Makes the same request as the function-based overload but reports the result through
     * MelmeTixCallback.
     */
    fun createVideoRoom(
        request: CreateVideoRoomRequest,
        callback: MelmeTixCallback<VideoRoom>
    )

    /**
     * gets a video room based on the room id
     */
    fun getVideoRoom(
        roomId: String,
        callback: Function2<VideoRoom?, String?, Unit>
    )

    fun getVideoRoom(
        roomId: String,
        callback: MelmeTixCallback<VideoRoom>
    )

    companion object {
        // Passes uiScope ahead of sdkScope, which is the reverse of this method's parameter order.
        fun getInstance(
            configurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            sdkScope: CoroutineScope,
            uiScope: CoroutineScope,
            networkApiClient: NetworkApiClient
        ): MelmeTixVideoClient =
            InternalMelmeTixVideoClient(
                configurationOnce,
                currentProfileOnce,
                uiScope,
                sdkScope,
                networkApiClient
            )
    }
}
