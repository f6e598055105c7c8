/*
 * Composable wrapper that forwards its modifier and state handler, unchanged, to
 * BlazeMomentsPlayerContainerCompose.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerCompose
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

@Composable
 fun ComposeMomentsPlayerLambda(modifier: Modifier, stateHandler: BlazeMomentsPlayerContainerComposeStateHandler) {
    BlazeMomentsPlayerContainerCompose(modifier, stateHandler)

}
