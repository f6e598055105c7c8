/*
 * Wraps the caller's screen content in a Material modal bottom sheet that offers a row of reaction
 * icons for one item, identified by a section and an id. The caller owns the ModalBottomSheetState
 * and decides when the sheet opens. Picks go to the view model's clickReaction with a reaction key
 * string, and the sheet then hides itself through a coroutine scope remembered here. Two buttons
 * pass the same five arguments to handler objects instead of inline lambdas. Shape, scrim and
 * background colours come from theme helpers.
 */
package app.reactions

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.repositories.ReactionsRepository
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReactionsModalBottomSheet(
    reactionsViewModel: ReactionsViewModel,
    bottomSheetState: ModalBottomSheetState,
    contentType: ReactionsRepository.ReactionSection,
    contentId: String,
    content: @Composable () -> Unit,
) {
    // hide() is a suspend function, so click callbacks must launch it in a scope. This one is tied
    // to the composition, and a pending hide animation is cancelled if the sheet leaves the
    // composition.
    val scope: CoroutineScope = rememberCoroutineScope()

    // Only the top corners take the theme radius. The bottom ones stay square because the sheet
    // rises from the screen's bottom edge.
    val shape: RoundedCornerShape =
        getObjectStyle().shapes.cornerRadius()
            .let {
                RoundedCornerShape(
                    topStart = it,
                    topEnd = it,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            }

    // The scrim dims the content behind the sheet while it is open.
    val scrimColor: Color = getColors().overlay().scrim
    val backgroundColor: Color = AppColors.sheetBackground()

    // The content is drawn behind the sheet. The outer Box in sheetContent pads by the system
    // bars' bottom inset, so the icons do not sit under the navigation bar.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier =
                    Modifier.padding(
                        bottom =
                            WindowInsets.systemBars.asPaddingValues()
                                .calculateBottomPadding(),
                    ),
            ) {
                // These 16dp sit inside the inset padding, so they add to it rather than replace
                // it.
                Column(modifier = Modifier.padding(16.dp)) {
                    // A long localized title wraps to at most two lines and is then cut with an
                    // ellipsis.
                    Text(
                        text = stringResource(R.string.text_more_reactions),
                        color = getColors().text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = getTypography().sectionTitle,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // SpaceBetween puts the first and last icons at the row's edges and spreads
                    // the others evenly between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each reaction is sent to the view model, then the sheet is closed
                        ButtonWithIcon(
                            iconRes = R.drawable.celebration_reaction,
                            size = 40.dp,
                            onClick = CelebrationClickHandler(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                        )
                        // This button gets the same arguments as the celebration button, including
                        // the scope and sheet state it needs to close the sheet.
                        ButtonWithIcon(
                            iconRes = R.drawable.sadness_reaction,
                            size = 40.dp,
                            onClick = SadClickHandler(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                        )
                        // clickReaction runs at once, before the launched hide. The reaction is
                        // recorded even if the hide animation is later cancelled.
                        ButtonWithIcon(
                            iconRes = R.drawable.surprise_reaction,
                            size = 40.dp,
                            onClick = {
                                reactionsViewModel.clickReaction(contentType, contentId, "surprise")
                                scope.launch { bottomSheetState.hide() }
                            },
                        )
                        // Same pattern as the button above, with the "champions" key sent as the
                        // reaction.
                        ButtonWithIcon(
                            iconRes = R.drawable.champions_reaction,
                            size = 40.dp,
                            onClick = {
                                reactionsViewModel.clickReaction(contentType, contentId, "champions")
                                scope.launch { bottomSheetState.hide() }
                            },
                        )
                    }
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetBackgroundColor = backgroundColor,
        scrimColor = scrimColor,
        content = content,
    )
}
