/*
 * Passes the modifier and state handler unchanged to BlazeMomentsPlayerContainerCompose and adds
 * no state or layout of its own, so all rendering and behaviour come from that composable and the
 * handler.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerCompose
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

/**
 * Internal Compose-only content for the Moments Player Container.
 */
@Composable
internal fun MomentsPlayerContainerContent(
    modifier: Modifier,
    stateHandler: BlazeMomentsPlayerContainerComposeStateHandler
) {
    BlazeMomentsPlayerContainerCompose(
        modifier = modifier,
        stateHandler = stateHandler
    )
}
