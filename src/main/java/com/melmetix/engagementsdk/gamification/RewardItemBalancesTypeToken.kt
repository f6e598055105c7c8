/*
 * Captures the generic paginated balances type for Gson, which erasure would otherwise lose.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.utils.PaginationResponse

class RewardItemBalancesTypeToken : TypeToken<PaginationResponse<RewardItemBalance?>?>()
