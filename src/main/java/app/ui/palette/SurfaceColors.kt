/*
 * Builds surface colors from a ColorProvider. Primary, tertiary, secondary and outline come from
 * brand tones, while surface, onSurface and error come from neutral ones.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.SurfaceColorsBase
import app.theme.providers.ColorProvider

internal class SurfaceColors(
    provider: ColorProvider
) : SurfaceColorsBase() {

    override val primary: Color = provider.brand.tone6()
    override val tertiary: Color = provider.brand.tone7()
    override val secondary: Color = provider.brand.tone9()
    override val outline: Color = provider.brand.tone4()

    override val surface: Color = provider.neutral.tone6()
    override val onSurface: Color = provider.neutral.tone8()
    /**
     * error reads the same neutral tone8 as onSurface, so the two render alike.
     */
    override val error: Color = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.brand.tone4()
    }
}
