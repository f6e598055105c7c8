package com.melmetix.serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** ISO-8601 date-times written in UTC, such as 2024-05-01T18:00:00Z. */
val isoUTCDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneOffset.UTC)

private fun builder(): GsonBuilder = GsonBuilder()
    // Fields without a @SerializedName read the API's snake_case keys.
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .registerTypeAdapter(ZonedDateTime::class.java, DateDeserializer())
    .registerTypeAdapter(ZonedDateTime::class.java, DateSerializer())

/** The SDK's JSON reader and writer; nulls are left out of what it writes. */
val gson: Gson = builder().create()

/** Like gson, but writes null fields too. */
val gsonWithNullSupport: Gson = builder().serializeNulls().create()

@JvmName("sdkGson")
fun getGson(): Gson = gson

/** The string under key, or "" when it is absent or null. */
fun JsonObject.extractStringOrEmpty(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
