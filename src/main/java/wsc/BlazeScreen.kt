/*
 * Shows a module's wsc tags inside ModuleHeaderFooter, using HorizontalStories when contentType is
 * "stories" and HorizontalMoments when it is "moments"; any other value leaves the content slot
 * empty. Nothing is composed at all when wscTags is null or empty. Header visibility lives in the
 * remembered hasTags state, which starts true for non-empty tags and is turned off when either
 * carousel reports true through its callback. Both carousels get the language-filtered tags and
 * call applyLanguage on the view model when they ask to set the language.
 */
package wsc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.moduleheader.ModuleHeaderFooter
import app.ui.utils.resolveTextColor
import utils.CollectionUtils
import java.util.Locale
import ui.state.ScreenState
import ui.theme.Theme

@Composable
fun BlazeScreen(
    viewModel: LanguageViewModel = hiltViewModel(),
    module: Module,
    gridConfig: GridConfig,
    onHeaderButtonClick: (PageTarget) -> Unit,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
) {
    // Remembered without keys, so the value is computed once when this composable enters
    // composition and is not recomputed if a later module brings different tags.
    val (hasTags, setHasTags) = remember { mutableStateOf(!module.wscTags.isNullOrEmpty())}
    val context = LocalContext.current
    val contentType = module.contentType
    // Matches the module's card design key against the VideoWscCard keys and falls back to B when
    // none matches; only A turns on useFirstHandler for stories.
    val accessibleTextMode = remember {
        mutableStateOf(
            module.moduleConfig.cardDesign.let { key ->
                VideoWscCard.entries.find { it.key == key }
            } ?: VideoWscCard.B
        )
    }

    module.wscTags.takeIf { it?.isNotEmpty()?: false }?.let { tags ->
        val language = Locale.getDefault().language
        // The device's default language code is passed to CollectionUtils.filterForLanguage, and
        // its result is what both carousels display.
        var filteredTags= CollectionUtils.filterForLanguage(language?: "", tags)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ModuleHeaderFooter(
                moduleHeaderModel = module.moduleHeaderModel,
                buttonAction = onHeaderButtonClick,
                isVisible = hasTags,
                onStateChange = isErrorOrEmptyModule,
                gridConfig = gridConfig,
                content = {
                    when (contentType) {
                        "stories" -> HorizontalStories(
                            useFirstHandler = accessibleTextMode.value == VideoWscCard.A,
                            textColor = resolveTextColor(gridConfig) ?: Theme.colors.onBackground.primary,
                            wscTags = filteredTags,
                            onCheckedChange = {
                                if(it){
                                    // Nothing sets hasTags back to true, so once a carousel
                                    // reports true the header stays hidden for as long as this
                                    // remembered state lives.
                                    setHasTags(false)
                                }
                            },
                            onSetLanguage = {
                                viewModel.applyLanguage(context)
                            }
                        )
                        "moments" ->  HorizontalMoments (
                            filteredTags,
                            onEmptyData = {
                                if(it){
                                    setHasTags(false)
                                }
                            },
                            onSetLanguage = {
                                viewModel.applyLanguage(context)
                            }
                        )
                    }
                }
            )
        }
    }
}
