/*
 * Lazily builds debug log text showing a network result through its string form.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.network.NetworkResult

internal class GamificationRewardProcessResultLog(private val result: NetworkResult) :
    () -> Any {
    override fun invoke() = "Process Result: $result"
}
