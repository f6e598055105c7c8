/*
 * Builds, on invocation, a debug message that pairs the ProgramModel class with a network result;
 * processProgramModelResult hands it to log before parsing.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.core.data.models.ProgramModel
import com.melmetix.network.NetworkResult

class InternalMelmeTixLeaderBoardClientGetLeaderBoardsForProgramTypeLog(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${ProgramModel::class} , network Result: $networkResult "
    }
}
