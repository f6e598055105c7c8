package ralrivel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Uses wall-clock time, so changing the device clock shifts the elapsed value. The loop ends once
 * at least 300_000 ms have passed.
 */
internal suspend fun ResendTimerCoroutine(startTime: Long, elapsedState: MutableState<Long>) {
    while (true) {
        elapsedState.value = System.currentTimeMillis() - startTime

        // 5 minutes = 300_000 ms
        if (elapsedState.value >= 300_000) {
            break // exit loop, stop timer
        }
        delay(1000) // update every second
    }
}
