package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Shares the flow as a StateFlow in [scope], started as [started] says, holding [initialValue]
 * until the first value arrives.
 */
fun <T> Flow<T>.stateInWithWhileSubscribed(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): StateFlow<T> = stateIn(scope, started, initialValue)
