/*
 * Steps the shared flags through a fixed timeline of about 11 seconds, clearing one flag and
 * setting the next after each delay.
 */
package app.ui.comments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun scoreAnimationSequence(
    isInitial: MutableState<Boolean>,
    isFirstTry: MutableState<Boolean>,
    isSecondTry: MutableState<Boolean>,
    isFinal: MutableState<Boolean>,
) {
    delay(1000)
    isInitial.value = false
    isFirstTry.value = true
    delay(1000)
    isFirstTry.value = false
    isSecondTry.value = true
    delay(3000)
    isSecondTry.value = false
    isFinal.value = true
    delay(6000)
    // Leaves every flag false.
    isFinal.value = false
}
