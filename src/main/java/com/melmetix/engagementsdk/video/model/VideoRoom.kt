/*
 * Models a video room for JSON, binding each property to its snake_case key through
 * SerializedName.
 */
package com.melmetix.engagementsdk.video.model

import com.google.gson.annotations.SerializedName

/**
 * Only description is nullable, defaulting to null; the constructor requires every other field.
 */
data class VideoRoom(
    @SerializedName("id")
    var id: String,
    @SerializedName("created_by")
    var createdBy: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("video_room_session_identifier")
    var videoRoomSessionIdentifier: String,
    @SerializedName("client_id")
    var clientId: String
)
