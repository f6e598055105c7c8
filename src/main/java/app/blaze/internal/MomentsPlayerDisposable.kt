/*
 * Serves as the dispose step of a Compose DisposableEffect, detaching the fragment hosted in the
 * remembered FragmentContainerView when the effect leaves composition.
 */
package app.blaze.internal

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

internal class MomentsPlayerDisposable(
    val containerState: MutableState<FragmentContainerView?>,
    val fragmentManager: FragmentManager,
    val stateHandler: BlazeMomentsPlayerContainerComposeStateHandler,
    val commitIdState: MutableState<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        val containerView = containerState.value
        // If no container view was recorded, nothing is detached.
        containerView?.let {
            val fragmentId = it.id
            val fragment = fragmentManager.findFragmentById(fragmentId)
            // Committing after the state is saved throws IllegalStateException, so the detach is
            // skipped in that case.
            if (fragment != null && !fragmentManager.isStateSaved) {
                // Detaches only while the handler's commit id still equals the one this effect
                // recorded. A mismatched id leaves the fragment attached.
                if (stateHandler.uniqueCommitId == commitIdState.value) {
                    val ft = fragmentManager.beginTransaction()
                    ft.detach(fragment)
                    // commit() is asynchronous, so the detach runs on a later frame.
                    ft.commit()
                }
            }
        }
    }
}
