/*
 * Supplies the rows of a lazy language list as a function applied to a LazyListScope. Each entry
 * of the observable languages list becomes one item drawn by drawLanguageItem. A tap moves the
 * selected flag to the tapped entry, then launches selectLanguage in the given coroutine scope.
 */
package app.ui.more

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.football.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguagesLazyListContent(
    private val languages: SnapshotStateList<Language>,
    private val viewModel: MoreViewModel,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    public override fun invoke(LazyListScope: LazyListScope) {

        LazyListScope.items(languages.size) { index ->
            val language = languages[index]
            drawLanguageItem(index, language, viewModel) { clickedIndex ->
                val language = languages[clickedIndex]
                // Deselect the current language and store a selected copy of the tapped one
                val prevSelected = languages.first { it.selected }
                // The lookup above throws if no entry is flagged selected, so the list must hold a
                // selected language before any tap.
                prevSelected.selected = false
                // The last argument marks the copy as selected; all other fields are carried over
                // from the tapped entry.
                val newLanguage = Language(
                    language.id,
                    language.name,
                    language.locale,
                    language.isoCode,
                    language.dspLanguage,
                    language.direction,
                    language.main,
                    true
                )
                // Replacing the element, rather than only changing its flag, makes the snapshot
                // list notify its readers, so the item recomposes.
                languages.set(index, newLanguage)
                // selectLanguage is launched after the list update, so it sees the new selection.
                scope.launch {
                    selectLanguage(
                        navController,
                        viewModel,
                        languages,
                        index,
                        context
                    )
                }
            }
        }
    }
}
