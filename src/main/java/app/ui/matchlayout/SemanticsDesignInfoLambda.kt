/*
 * Wraps a Measurer as a semantics-block function, so applying it to a semantics receiver hands
 * both to setDesignInfoProvider.
 */
package app.ui.matchlayout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class SemanticsDesignInfoLambda(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Each call reuses the one measurer captured at construction, whatever receiver it gets.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setDesignInfoProvider(receiver, measurer)
    }
}
