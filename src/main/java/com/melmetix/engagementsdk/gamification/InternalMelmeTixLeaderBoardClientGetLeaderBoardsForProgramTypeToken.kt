/*
 * Captures ProgramModel as a Gson type so processProgramModelResult can deserialize the response
 * body.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.ProgramModel

class InternalMelmeTixLeaderBoardClientGetLeaderBoardsForProgramTypeToken : TypeToken<ProgramModel>()
