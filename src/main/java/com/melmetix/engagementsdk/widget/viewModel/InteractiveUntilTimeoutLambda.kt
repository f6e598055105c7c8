/*
 * A suspending block that keeps the view model interactive until an absolute epoch-millisecond
 * deadline, then sets its disable-interaction flow to true.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class InteractiveUntilTimeoutLambda (
    private val timeout: Long,
    private val viewModel: NumberPredictionViewModel
) : suspend CoroutineScope.() -> Unit {
    // Waits until the epoch-millis timeout is reached, then disables interaction.
    override suspend fun invoke(scope: CoroutineScope) {
        val now = Instant.now()
        val utc = ZoneId.of("UTC")
        // Converting through a UTC zoned time gives back the same instant, so nowMillis is simply
        // the current epoch milliseconds.
        val nowMillis = ZonedDateTime.ofInstant(now, utc).toInstant().toEpochMilli()
        val remaining = timeout - nowMillis
        // For example, timeout 10,000 and now 7,500 delay 2,500 ms, while a deadline already
        // passed gives a non-positive value that delay returns from at once.
        delay(remaining)
        viewModel.disableInteractionFlow.value = true
    }
}
