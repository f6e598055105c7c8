package app.navigation2

import androidx.navigation.NavController

internal class GalleryDetailCloseAction(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // Pops one entry; same behaviour as RugbyPeltaVioBackAction.
        navController.popBackStack()
    }
}
