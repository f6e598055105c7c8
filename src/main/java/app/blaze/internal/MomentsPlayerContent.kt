/*
 * Composable that renders the moments player container. It hands the modifier and state handler
 * straight to BlazeMomentsPlayerContainerCompose and adds no logic of its own.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerCompose
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

@Composable
fun MomentsPlayerContent(
    modifier: Modifier,
    stateHandler: BlazeMomentsPlayerContainerComposeStateHandler
) {
    BlazeMomentsPlayerContainerCompose(
        modifier,
        stateHandler
    )
}
