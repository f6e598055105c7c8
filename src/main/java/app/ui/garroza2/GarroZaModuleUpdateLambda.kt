/*
 * Wraps a composable call in an invokable object that shows the stored team ID as a subtitle,
 * using the stored modifier.
 */
package app.ui.garroza2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GarroZaModuleUpdateLambda(
    private val teamId: String,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        subtitleGarroZa(
            modifier = modifier, subtitle = teamId
        )
    }
}
