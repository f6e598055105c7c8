/*
 * Gson-mapped leaderboard row for one profile, pairing its rank, score and percentile with
 * nickname, client id, name and the full MelmeTixProfile.
 */
package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

import com.melmetix.engagementsdk.MelmeTixProfile

/**
 * The nested entry and leaderboard objects are nullable, so code reading them must handle their
 * absence from a response.
 */
data class LeaderBoardEntry(

    @SerializedName("percentile_rank")
    val percentileRank: Double,


    @SerializedName("profile_id")
    val profileId: String,

    @SerializedName("rank")
    val rank: Int,

    @SerializedName("score")
    val score: Int,

    @SerializedName("profile_nickname")
    val profileNickname: String,

    @SerializedName("client_id")
    val clientId : String,

    @SerializedName("name")
    val name : String,

    @SerializedName("profile")
    val profile: MelmeTixProfile,

    //optional
    @SerializedName("entry")
    val entry: Entry? = null,

    //optional
    @SerializedName("leaderboard")
    val leaderboard: LeaderBoardResource? = null,

    )
