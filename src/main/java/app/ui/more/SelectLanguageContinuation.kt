/*
 * Applies a language pick. After a one-second delay it pops the back stack and reads the chosen
 * language by index. It then clears the view model's more items and starts ChangeLanguageJob with
 * the context.
 */
package app.ui.more

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.football.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

suspend fun CoroutineScope.selectLanguage(
    navController: NavController,
    viewModel: MoreViewModel,
    languages: SnapshotStateList<Language>,
    selectedLanguage: Int,
    context: Context
) {
    delay(1000)

    navController.popBackStack()

    // selectedLanguage must be a valid index into languages, or this throws.
    val language = languages[selectedLanguage]
    viewModel.moreItems.clear()

    // Runs ChangeLanguageJob in the calling coroutine without blocking its thread.
    viewModel.ChangeLanguageJob(language, context)
}
