/*
 * Cancels the add-user-reaction job when invoked as a no-argument callback, writing a debug log
 * line just before the cancel.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

internal class AddUserReactionCancel(
    private val channel: ProducerScope<UserReaction>,
    private val job: Job
) :
    () -> Unit {
    override fun invoke() {
        log(ProducerScope::class.java, LogLevel.Debug) { "add user reaction flow cancel" }
        job.cancel()
    }

}
