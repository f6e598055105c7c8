/*
 * Captures the full generic type PaginationResponse<LeaderBoardEntry?>? so gson can deserialise
 * paged leaderboard entries despite type erasure.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.utils.PaginationResponse

private class PaginationResponseTypeToken: TypeToken<PaginationResponse<LeaderBoardEntry?>?>()
