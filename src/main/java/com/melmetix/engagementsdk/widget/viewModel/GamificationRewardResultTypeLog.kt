/*
 * Lazily builds the debug text logged on entry to processGamificationRewardResult, naming the
 * target profile class and the raw network result.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.data.models.ProgramGamificationProfile
import com.melmetix.network.NetworkResult

internal class GamificationRewardResultTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke() =
        "Type: ${ProgramGamificationProfile::class} , network Result: ${networkResult} "
}
