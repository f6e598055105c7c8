/*
 * FeatureFlags subtype that adds a mutable slot for a moments player compose state handler.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler;

public final class MomentsPlayerState extends FeatureFlags {
    public BlazeMomentsPlayerContainerComposeStateHandler stateHandler;
}
