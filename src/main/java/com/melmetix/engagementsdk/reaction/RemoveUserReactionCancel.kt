/*
 * Callback that cancels the remove-user-reaction job when invoked.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.Job

internal class RemoveUserReactionCancel(
    private val job: Job
) : () -> Unit {
    override fun invoke() {
        job.cancel()
    }
}
