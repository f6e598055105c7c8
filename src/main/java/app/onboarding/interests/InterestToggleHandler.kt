/*
 * Callback that ignores its string argument, sets the optional select state to true and flips the
 * interest's selection flag.
 */
package app.onboarding.interests

import androidx.compose.runtime.MutableState
import app.model.Interest

class InterestToggleHandler(
    private val onSelect: MutableState<Boolean>?,
    private val interest: Interest
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSelect?.value = true
        interest.isSelected = !interest.isSelected
    }
}
