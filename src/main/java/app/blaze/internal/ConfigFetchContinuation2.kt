/*
 * Suspends until the user id flow emits, then discards that value.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.first

private suspend fun ConfigFetchContinuation2() {
    UserIdProvider.userIdFlow.first()
}
