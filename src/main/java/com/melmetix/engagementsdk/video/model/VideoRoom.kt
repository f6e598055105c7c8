package com.melmetix.engagementsdk.video.model

import b8.b_2

/**
 * Only description is nullable and has a default. Every other field must be supplied.
 */
data class VideoRoom(
    @b_2("id")
    var id: String,
    @b_2("created_by")
    var createdBy: String,
    @b_2("name")
    var name: String,
    @b_2("description")
    var description: String? = null,
    @b_2("video_room_session_identifier")
    var videoRoomSessionIdentifier: String,
    @b_2("client_id")
    var clientId: String
)
