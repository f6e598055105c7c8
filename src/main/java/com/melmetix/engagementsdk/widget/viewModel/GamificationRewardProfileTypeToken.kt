/*
 * Subclasses Gson's TypeToken so the ProgramGamificationProfile type stays available at runtime
 * for parsing reward results.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.ProgramGamificationProfile

internal class GamificationRewardProfileTypeToken : TypeToken<ProgramGamificationProfile>()
