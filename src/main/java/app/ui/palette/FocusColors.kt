/*
 * Supplies progress track and indicator colors from neutral tone5 and tone4 of a ColorProvider.
 */
package app.ui.palette

import app.theme.ProgressColors
import app.theme.providers.ColorProvider

internal class FocusColors(
    provider: ColorProvider
) : ProgressColors() {
    override val track = provider.neutral.tone5()
    override val indicator = provider.neutral.tone4()
}
