package ui.topappbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Clase para simular una lambda con estado para el contenido de navegación. */
internal class BackTopBarNavLambda(
    val showBackButton: Boolean,
    val onBackClick: () -> Unit
) {
    @Composable
    fun invoke() {
        // When showBackButton is false, nothing is emitted and the navigation slot stays empty.
        if (showBackButton) {
            IconButton(onClick = { onBackClick() }, content = BackTopBarLambdas.backIcon)
        }
    }
}
