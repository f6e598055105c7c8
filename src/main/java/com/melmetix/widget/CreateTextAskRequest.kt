/*
 * Request body for a text-ask widget tied to a program; custom data, program date-time and sponsor
 * ids default to null.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateTextAskRequest(
    val timeout: String,
    val title: String,
    val prompt: String?,
    @SerializedName("confirmation_message") val confirmationMessage: String?,
    @SerializedName("program_id") val programId: String,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("program_date_time") val programDateTime: String? = null,
    @SerializedName("sponsor_ids") val sponsorIds: List<String>? = null
)
