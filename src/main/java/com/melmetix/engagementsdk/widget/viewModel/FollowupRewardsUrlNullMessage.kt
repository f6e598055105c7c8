/*
 * A stateless lambda that returns a fixed message saying the rewards URL is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object FollowupRewardsUrlNullMessage : () -> Any? {
    override fun invoke(): Any? = "Rewards Url is null"
}
