/*
 * Holds one key/value string pair, mapped by Gson from the JSON fields "key" and "value".
 */
package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

class Attribute(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
) {
    override fun toString(): String = "Attribute(key='$key', value='$value')"
}
