/*
 * Pairs an optional base layer type with its required content.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.shared.models.ui_shared.BaseLayerType

internal data class BaseLayerModel(
    val type: BaseLayerType?,
    val content: BaseLayerContent,
)
