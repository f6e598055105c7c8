/*
 * A stateless lambda that returns a fixed message saying the gamification profile is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object FollowupProfileNullMessage : () -> Any? {
    override fun invoke(): Any? = "Program Gamification profile is null"
}
