/*
 * Renders a reactions bar for one piece of content, identified by a ReactionsRepository section
 * and a content id. ReactionsBar asks the view model for the overall counts and the user's own
 * reaction when it enters composition, then draws one pill-shaped counter per reaction with a
 * positive count, highlighting the one whose key matches the user's selection. A trailing add
 * button opens the reactions bottom sheet, and flags held in the view model drive a login snackbar
 * and a login warning dialog; both flags are cleared by the dismiss callbacks here.
 */
package app.reactions

import analytics.AnalyticsTracker
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import ads.AppColors
import app.either.Either
import app.repositories.ReactionsRepository
import app.config.Config
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.getColors
import ui.theme.typography

/**
 * Draws an icon button whose image is scaled to the given size; the image has no content
 * description, so screen readers get no label for it.
 */
@Composable
fun ButtonWithIcon(
    onClick: () -> Unit,
    @DrawableRes iconRes:Int,
    size:Dp
){
    val icon= painterResource(iconRes)
    IconButton(
        onClick= onClick,
        content = {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(size)
            )
        }
    )
}

/**
 * Draws a clickable pill with an icon followed by a count. The selected state draws a 2dp border
 * in the brand selected color instead of a 1dp border in the normal border color.
 */
@Composable
fun ButtonWithIconAndCounter(
    onClick: () -> Unit,
    @DrawableRes iconRes:Int,
    size:Dp,
    counter:Int,
    isSelected:Boolean
) {
    val colors = AppTheme.LocalColors.current

    // Modifier order matters: clickable comes first so the whole pill, including its padding,
    // responds to taps. Width is held between 67dp and 80dp, and 12dp of padding on each side
    // leaves at most 56dp of content. With a 24dp icon and a 6dp gap, that leaves 26dp for the
    // counter text.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .border(if (isSelected) 2.dp else 1.dp, if(isSelected)colors.brand.selected else colors.background.border, RoundedCornerShape(48.dp))
            .height(40.dp)
            .widthIn(min = 67.dp, max = 80.dp)
            .background(AppColors.cardBackground(), RoundedCornerShape(48.dp))
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically, // Centrado vertical
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            content = {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "mas",
                    modifier = Modifier
                        .size(size)
                )
                Text(
                    text = counter.toString(),
                    style =typography.label,
                    color = getColors().text.primary
                )
            }
        )
    }
}

/**
 * Placeholder text shown in place of counters when nobody has reacted and the user has no
 * selection.
 */
@Composable
fun DisplayEmptyReactions(){
    Text(
        text= stringResource(R.string.title_reactions),
        style = typography.label,
        color = unnamed.ComposeRowEnd.hintColor()
    )
}

/**
 * Wraps ReactionLoginWarning in an alert dialog. Dismissing the dialog sets isGuestUser to false,
 * and ReactionsBar only shows the dialog while that flag is true, so the dismissal closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginWarningDialog(
    reactionsViewModel: ReactionsViewModel,
    config: Config,
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit

) {
    BasicAlertDialog(
        onDismissRequest = {
            reactionsViewModel.isGuestUser.value = false
        }

    ) {
        ReactionLoginWarning(reactionsViewModel, config , telemetry, onLoginClick, onRegisterClick)
    }
}


@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
@Composable
fun ReactionsBar (
    reactionsViewModel: ReactionsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    contentType: ReactionsRepository.ReactionSection,
    contentId: String,
    telemetry: AnalyticsTracker,
    skipLogin: Boolean = false
) {
   // Keyed on Unit, this effect runs once each time the bar enters composition, not on
   // recomposition. If contentType or contentId later change without the bar leaving composition,
   // nothing is fetched again.
   LaunchedEffect(Unit) {
       // Both fetches are launched in viewModelScope rather than the effect's own scope, so they
       // run concurrently and are not cancelled if the bar leaves composition.
       reactionsViewModel.viewModelScope.launch { reactionsViewModel.getReactions(contentType, contentId) }
       reactionsViewModel.viewModelScope.launch { reactionsViewModel.getUserReactions(contentType, contentId) }
   }

    val loginRequired by reactionsViewModel.loginRequiredFlow.collectAsState()
    val isSubmitting by reactionsViewModel.isSubmittingFlow.collectAsState()

    // While the flow holds true, the snackbar is shown. Its dismiss callback writes false back to
    // the view model, which hides it on the next recomposition.
    if (loginRequired) {
        ShowSnackbarMessage(
            snackbarHostState,
            stringResource(R.string.login_error_empty_text_first_attempt),
            actionLabel = SnackbarType.ERROR.key,
            onDismiss = { reactionsViewModel._loginRequired.value = false}
        )
    }

    val reactionsState = reactionsViewModel.reactionsState.value
    // Holds the key of the user's current reaction. Each counter compares it to its own literal
    // key, and an empty value means nothing is selected.
    val selectedReaction = reactionsViewModel.getSelectedType()

    // A Left result renders nothing at all, and so does a Right holding null. In both cases the
    // add button is hidden too.
    when(val either = reactionsState.reactions) {
        is Either.Left -> {
            // Errors are not shown in the bar
        }
        is Either.Right -> {
            either.value?.let { reactions ->
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // While a reaction is being submitted, a progress bar replaces all the
                    // counters. The Column has no weight, so the add button sits right after the
                    // progress bar instead of at the far end.
                    if (isSubmitting) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            content = {
                                ProgressBarModule()
                            })
                    } else {
                        // The weight makes this box take all width left over by the add button,
                        // keeping that button at the row's end. Inside it, the FlowRow wraps
                        // counters onto extra lines when they do not fit.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // The placeholder appears only when all four counts are zero and
                                // nothing is selected. If a selection exists while every count is
                                // zero, neither the placeholder nor any counter is drawn.
                                if (reactions.sad == 0 && reactions.surprise == 0 && reactions.celebration == 0 && reactions.champions == 0 && selectedReaction.isEmpty()){
                                    DisplayEmptyReactions()
                                }
                                // Each counter is drawn only for a count above zero. The visual
                                // order is sad, celebration, champions, surprise. For example,
                                // with celebration = 3 and a selection of "celebration", that pill
                                // reads 3 with a 2dp brand border.
                                if (reactions.sad > 0){
                                    ButtonWithIconAndCounter(
                                        onClick = {
                                            reactionsViewModel.clickReaction(contentType, contentId, "sad")
                                        },
                                        iconRes = R.drawable.sadness_reaction,
                                        size = 24.dp,
                                        counter = reactions.sad,
                                        isSelected = ("sad" == selectedReaction)
                                    )
                                }
                                if (reactions.celebration > 0){
                                    ButtonWithIconAndCounter(
                                        onClick = {
                                            reactionsViewModel.clickReaction(contentType, contentId, "celebration")
                                        },
                                        iconRes = R.drawable.celebration_reaction,
                                        size = 24.dp,
                                        counter = reactions.celebration,
                                        isSelected = ("celebration" == selectedReaction),
                                    )
                                }
                                if (reactions.champions > 0){
                                    ButtonWithIconAndCounter(
                                        onClick = {
                                            reactionsViewModel.clickReaction(contentType, contentId, "champions")
                                        },
                                        iconRes = R.drawable.champions_reaction,
                                        size = 24.dp,
                                        counter = reactions.champions,
                                        isSelected = ("champions" == selectedReaction)
                                    )
                                }
                                if (reactions.surprise > 0){
                                    ButtonWithIconAndCounter(
                                        onClick = {
                                            reactionsViewModel.clickReaction(contentType, contentId, "surprise")
                                        },
                                        iconRes = R.drawable.surprise_reaction,
                                        size = 24.dp,
                                        counter = reactions.surprise,
                                        isSelected = ("surprise" == selectedReaction)
                                    )
                                }
                            }
                        }
                    }

                    // With skipLogin set, tapping this button does nothing. Otherwise it launches
                    // the bottom sheet toggle in the caller's coroutineScope.
                    IconButton(
                        onClick = {
                            if (!skipLogin) {
                                // The caller's scope is used here, not viewModelScope, so the
                                // toggle is tied to the screen that owns the sheet state.
                                coroutineScope.launch {
                                    ReactionsBottomSheetToggle(
                                        reactionsViewModel,
                                        bottomSheetState
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .shadow(
                                elevation = 4.dp,
                                ambientColor = colors.onBackground.shadow,
                                spotColor = Color(0x40DADADA)
                            )
                            .border(
                                1.dp,
                                colors.background.border,
                                RoundedCornerShape(48.dp)
                            )
                            .width(46.dp)
                            .height(46.dp)
                            .background(colors.background.surface, RoundedCornerShape(48.dp))
                            .padding(6.dp),
                        content = {
                            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                        }
                    )
                }
            }
        }
    }
    // Shown independently of the reactions result, so the login warning can appear even when the
    // bar itself renders nothing.
    if (reactionsViewModel.isGuestUser.value) {
        // The dialog receives the config from the view model's session and the same login and
        // register callbacks passed to the bar.
        LoginWarningDialog(reactionsViewModel, reactionsViewModel.session.config, telemetry, onLoginClick, onRegisterClick)
    }
}
