/*
 * Moshi model of a notification entry, where the aliased Json annotation binds each property to
 * its JSON key.
 */
package com.weldaria.maker.repositories.remote.dto.notifications

import com.squareup.moshi.Json as FieldName

/**
 * Recursive: notifications holds entries of this same type, so lists can nest to any depth.
 */
data class NotificationsDto(
    @FieldName(name = "id")
    val id: String?,
    @FieldName(name = "name")
    val name: String?,
    @FieldName(name = "description")
    val description: String?,
    @FieldName(name = "visibility")
    val visibility: String?,
    @FieldName(name = "notifications")
    val notifications: List<NotificationsDto>?
)
