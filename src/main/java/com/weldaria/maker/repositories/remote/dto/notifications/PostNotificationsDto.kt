/*
 * Moshi model of an outgoing notifications payload, with guest and fan ids, locale, registration
 * token and a map of string keys to Boolean flags.
 */
package com.weldaria.maker.repositories.remote.dto.notifications

import com.squareup.moshi.Json as FieldName

data class PostNotificationsDto(
    @FieldName(name = "guestId")
    val guestId: String?,
    @FieldName(name = "fanId")
    val fanId: String?,
    @FieldName(name = "locale")
    val locale: String?,
    @FieldName(name = "registrationToken")
    val registrationToken: String?,
    @FieldName(name = "notifications")
    val notifications: Map<String, Boolean>?
)
