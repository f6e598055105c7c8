package app.ui.gamedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.broadcasters.ShowMatchBroadcasters
import app.carousel.matches.Ticketing
import app.config.Config
import app.football.model.WallpaperSize
import app.match.Match
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.theme.colors.LocalDetailMatchColors
import app.ui.components.GenericButton
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import app.venue.showVenue
import com.weldaria.maker.common.R
import forms.backgroundColor
import gamedetail.summary.SummaryViewModel
import java.util.Locale
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.LocalColors
import ui.theme.LocalSpacings
import ui.theme.getCurrentTheme
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Match header: top bar, venue, referee or date line, score, scorers, attendance,
 * broadcasters and the ticket and match detail buttons.
 */
@Composable
fun HeaderDrawer(
    match: Match,
    ticketing: Ticketing?,
    config: Config,
    showTopBar: Boolean,
    isSticky: Boolean = false, // determines whether to show all details or the sticky
    withBackground: Boolean = false,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onMatchClick: (Match) -> Unit,
    onStadiumClick: (String) -> Unit,
    viewModel: SummaryViewModel = hiltViewModel(),
    onTicketsClick: ((Boolean) -> Unit)? = null,
    onTeamClick: (String, String) -> Unit,
    onCollapsedChange: ((Boolean) -> Unit)? = null
) {
    val id = match.id
    var wallpaperUrl = config.imageHeroFootball.url
    // Keyed on the match id only, so the data reloads when the id changes, not when withBackground
    // or other fields of the same match change.
    LaunchedEffect(id) {
        viewModel.loadMainData(match, withBackground)
    }

    val eventsMatch = viewModel.eventsState.value.eventsMatch

    var topColumnY = remember { mutableStateOf(0f) }
    var topColumnHeight = remember { mutableStateOf(0f) }
    var isTopColumnOutOfView by remember { mutableStateOf(false) }


    // Max intrinsic height gives the box a definite height, so the matchParentSize layers below
    // cover the whole content column.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .onGloballyPositioned { coordinates ->
                topColumnY.value = coordinates.localToRoot(Offset.Zero).y
                topColumnHeight.value = coordinates.size.height.toFloat()

                // Determine visibility based on Y-axis position
                val isCollapsed = topColumnY.value + topColumnHeight.value < 0f
                // The flag makes the callback edge-triggered: it fires once per transition, not on
                // every layout pass. Since the flag starts false, a header that starts visible
                // reports nothing.
                if (isCollapsed) {
                    if (!isTopColumnOutOfView) {
                        isTopColumnOutOfView = true
                        onCollapsedChange?.invoke(true)
                    }
                } else {
                    if (isTopColumnOutOfView) {
                        isTopColumnOutOfView = false
                        onCollapsedChange?.invoke(false)
                    }
                }
            }
    ) {

        // Determine padding based on background presence
        val modifierContainer = if (withBackground) {
            // The outer padding leaves a margin, the background fills the middle, and the inner
            // padding spaces the content. The fill is translucent black over a wallpaper and the
            // theme's tertiary colour without one.
            Modifier
                .padding(16.dp)
                .background(
                    color = if (!wallpaperUrl.isNullOrEmpty()) Color.Black.copy(alpha = 0.6f) else LocalColors.current.tertiary.color,
                )
                .padding(16.dp)  // Inner padding for content spacing
        } else {
            Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
        }
        // Only an empty string selects the two-colour background; a null URL still goes to the
        // hero image branch.
        if (wallpaperUrl?.isEmpty() == true) {
            ShowBiColorBackgroundPeltaVio()

        } else {

            Box(
                modifier = Modifier.matchParentSize()
            ) {
                val resolvedUrl = resolveImageUrl(
                    config.imageHeroFootball,
                    WallpaperSize.LARGE
                )

                ImageLoaderUtils.loadGifImage(
                    resolvedUrl,
                    modifier = Modifier
                        .matchParentSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderMatchBiColor()
                )

                // Optional overlay over the hero image
                if (config.overlayHeroFootball) {
                    val detailColors = LocalDetailMatchColors.current
                    // Drawn after the image inside the same Box, so the overlay sits on top of it.
                    Box(
                        modifier = detailColors.overlayImageColor.backgroundColor(Modifier.matchParentSize())
                    )
                }
            }
        }

        Column(modifier = modifierContainer) {
            ShowHeaderTopBar(
                match = match,
                showTopBar = showTopBar,
                onBack = onBack,
                isSticky = isSticky
            )
            showVenue(
                venue = viewModel.subtitles[id],
                fullAddress = viewModel.titles[id],
                onStadiumClick = onStadiumClick
            )

            val matchType = match.period.type
            val date = match.date
            // Sticky: referee unless finished or with background, date when finished.
            // Full: date when finished or suspended with a date, otherwise referee.
            if (isSticky) {
                // In sticky mode with a background and an unfinished match, neither the referee
                // nor the date is shown.
                if (!withBackground && !isFinishedType(matchType)) {
                    showReferee(viewModel.broadcasters[id])
                } else if (isFinishedType(matchType) && date.isNotEmpty()) {
                    showGameDateWithIcon(match)
                }
            } else {
                // && binds tighter than ||, so a finished match always shows the date, even an
                // empty one, while a suspended match needs a non-empty date.
                if (isFinishedType(matchType) || isSuspendedType(matchType) && date.isNotEmpty()) {
                    showGameDateWithIcon(match)
                } else {
                    showReferee(viewModel.broadcasters[id])
                }
            }
            if (!isSticky) {
                Spacer(modifier = modifier.padding(top = LocalSpacings.current.size80))
            }
            when {
                isFinishedType(matchType) -> textTemplatePeltaVio(text = stringResource(id = R.string.final_match), textAlign = TextAlign.Center, modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp))
                isUpcomingType(matchType) -> textTemplatePeltaVio(
                    text = DateFormatter.formatWeekdayDate(date).uppercase(Locale.ROOT),
                    style = getTypography().dateTextStyle,
                    color = LocalDetailMatchColors.current.dateTextColor!!,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = getSpacings().size30)
                        .fillMaxWidth()
                )
                isInPlayType(matchType) -> HeaderLiveMatch(match)
            }

            ShowMiddleContent(match, eventsMatch, isSticky, onTeamClick = onTeamClick)
            // Scorers appear only in the full header and only once play has started.
            if (!isSticky && (isInPlayType(matchType) || isFinishedType(matchType))) {
                ScorerDrawer(eventsMatch, match)
            }

            if (match.attendance.isNotEmpty() && isFinishedType(matchType)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = LocalSpacings.current.size40),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    displayAttendance(match)
                }
            }
            // The broadcasters row appears only when viewModel.venues holds an entry for this id.
            viewModel.venues[id]?.let {
                ShowMatchBroadcasters(
                    broadcasters = it,
                    modifier = Modifier
                        .padding(top = getSpacings().size30),
                    style = viewModel.broadcastersStyle(
                        config.broadcasters,
                        getCurrentTheme().name,
                        !wallpaperUrl.isNullOrEmpty()
                    )
                )
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {

                // A null ticketing object or an empty button list hides the ticket button. It also
                // needs an upcoming match.
                if (!ticketing?.buttons.isNullOrEmpty()) {
                    if (isUpcomingType(matchType)) {
                        // show ticketing button if available
                        displayButtonsMatch(
                            modifier = Modifier
                                .padding(LocalSpacings.current.size30)
                                .weight(1f),
                            text = config.ticketing.urlTarget.ifEmpty { stringResource(R.string.button_get_tickets) },
                            onClick = {
                                onTicketsClick?.invoke(true)
                            },
                            isSticky = isSticky,
                        )
                    }
                }

                // The details button has a fixed 40dp height and no weight, so the weighted ticket
                // button takes the remaining row width.
                if (isSticky) {
                    // View Details button
                    GenericButton(
                        onClick = { onMatchClick(match) },
                        modifier = Modifier
                            .padding(
                                top = getSpacings().size30,
                                end = getSpacings().size30,
                                bottom = getSpacings().size30
                            )
                            .height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonColorsProvider.containerColor()
                        ),
                        text = HeaderDrawerLambdas.viewDetailsLabelLambda
                    )

                }
            }
        }

    }
}
