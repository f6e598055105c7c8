/*
 * Holds a URL string and returns it unchanged each time it is invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class ClaimPredictionRewardsUrl(
    private val url: String
) : () -> Any? {
    override fun invoke(): Any? = url
}
