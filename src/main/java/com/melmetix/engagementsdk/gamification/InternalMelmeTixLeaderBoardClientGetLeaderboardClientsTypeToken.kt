/*
 * Gson type token for LeaderBoardResource, a named form of the anonymous token
 * getLeaderBoardEntryForProfile builds inline.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource

class InternalMelmeTixLeaderBoardClientGetLeaderboardClientsTypeToken : TypeToken<LeaderBoardResource>()
