/*
 * Gson-mapped leaderboard summary holding its id, name and linked RewardItem.
 */
package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

data class LeaderBoardForClient(

    @SerializedName("id")
    val id : String,

    @SerializedName("name")
    val name : String,

    @SerializedName("reward_item")
    val rewardItem: RewardItem
)
