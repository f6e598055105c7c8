/*
 * Gson request body for creating a cheer meter widget: a question, timeout, cheer type and program
 * id, plus options that each carry a description and image URL.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateCheerMeterRequest(
    val question: String,
    val timeout:String,
    val options: List<Option>,

    @SerializedName("cheer_type")
    val cheerType: String,

    @SerializedName("program_id")
    val programId: String,

    @SerializedName("custom_data")
    val customData:String? = null,

    @SerializedName("program_date_time")
    val programDateTime: String? = null,

    @SerializedName("sponsor_ids")
    val sponsorIds:List<String>? =null

) {
    /**
     * Each option becomes one object in the options array, with description and image_url keys.
     */
    class Option(
        val description: String,

        @SerializedName("image_url")
        val imageUrl: String
    )
}
