/*
 * Gson-mapped rank, integer score and fractional percentile rank for one leaderboard position.
 */
package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

data class Entry(




    @SerializedName("rank")
    val rank: Int,


    @SerializedName("score")
    val score: Int,

    @SerializedName("percentile_rank")
    val percentileRank: Double,

    )
