package garnotia

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies a blur render effect to the given graphics layer.
 * */
class BlurEffectBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Blurs 2 pixels on both axes and replaces any render effect already set on the layer.
        scope.apply { renderEffect = BlurEffect(radiusX = 2f, radiusY = 2f) }
    }
}
