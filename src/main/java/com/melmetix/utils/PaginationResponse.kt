package com.melmetix.utils

import com.google.gson.annotations.SerializedName

/** One page of a list resource: its items and the links to the pages beside it. */
data class PaginationResponse<T>(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<T> = emptyList(),
)
