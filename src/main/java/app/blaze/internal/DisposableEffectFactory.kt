/*
 * Serves as a Compose DisposableEffect body that builds a MomentsPlayerDisposable from the
 * captured container state, fragment manager, state handler and commit id state.
 */
package app.blaze.internal

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

private class DisposableEffectFactory(
    private val containerState: MutableState<BlazePlayerContainer?>,
    private val fragmentManager: FragmentManager,
    private val stateHandler: BlazeMomentsPlayerContainerComposeStateHandler,
    private val commitIdState: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The scope is unused, and each run of the effect creates a fresh disposable. Compose calls
     * that disposable's dispose when the effect leaves composition or its keys change.
     */
    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult = MomentsPlayerDisposable(
        containerState = containerState,
        fragmentManager = fragmentManager,
        stateHandler = stateHandler,
        commitIdState = commitIdState
    )

}
