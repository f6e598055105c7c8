/*
 * Shows a man-of-the-match poll for one match and keeps it fresh with two loops that share a
 * remembered polling flag. One loop asks the view model to reload the MoM state every 40 seconds.
 * The other is keyed on the access token, the MoM data and that flag. It uses the first MoM
 * entry's widget id to load a text-poll widget and a satisfaction emoji-slider widget into
 * remembered state. Nothing renders until the text widget exists and the session config turns on
 * both login and the feature. The rendered UI is then either a login prompt or the themed polls.
 */
package app.polls.mom

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.logging.AppLogger
import app.either.Either
import app.effects.LifecycleListener
import app.carousel.matches.Competition
import app.ui.utils.LoginType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.weldaria.maker.common.R.string
import com.weldaria.maker.football.R.raw
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.fetchWidgetDetails
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.widget.model.Resource
import kotlinx.coroutines.delay
import java.io.IOException
import java.io.InputStreamReader
import kotlin.time.Duration.Companion.seconds
import ui.theme.typography
import poll.MelmeTixPoll
import ui.theme.getColors

@Composable
fun QuaviLorPoll(
    viewModel: QuaviLorViewModel = hiltViewModel(),
    matchId: String,
    matchCompetition: Competition,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    // Both loops check this flag. ON_STOP sets it false and ON_START sets it back to true, which
    // restarts both loops because they are keyed on it.
    val isPolling = remember { mutableStateOf(true) }

    // Polling logic
    LaunchedEffect(isPolling.value) {
        // Keyed on the polling flag, so this loop restarts only when polling resumes. It
        // refreshes the MoM state every 40 seconds.
        while (isPolling.value) {
            // The call only launches a coroutine and returns at once. The new state arrives later
            // in momState, which is a key of the widget loop below, so every refresh restarts that
            // loop.
            viewModel.getQuaviLor(matchId)
            delay(40.seconds)
        }
    }

    // Stop polling when the screen is no longer visible or user navigates away
    LifecycleListener { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            isPolling.value = false  // Stop polling on screen stop or navigation.
        } else if (event == Lifecycle.Event.ON_START) {
            // On the first start the flag is already true, so the keys stay equal and neither
            // effect restarts.
            isPolling.value = true
        }
    }

    val context = LocalContext.current
    val textResource = remember { mutableStateOf<Resource?>(null) }
    val emojiResource = remember { mutableStateOf<Resource?>(null) }
    // Built again on every recomposition. The id is an empty string when the session has no
    // MelmeTix config.
    val sdk = EngagementSDK(
        viewModel.getWidgetConfig().id, context, object : ErrorDelegate() {
            // SDK errors are dropped, so a failed fetch only shows up as a widget that stays null.
            override fun onError(error: String) {}
        }, accessTokenDelegate = object : AccessTokenDelegate {
            override fun getAccessToken(): String? {
                // The read runs in a launched coroutine, so the value returned below can be the
                // one held before this read has finished, which is null on the very first call.
                viewModel.fetchAccessToken()
                return viewModel.accessToken.value
            }

            override fun storeAccessToken(accessToken: String?) {
                // A null token from the SDK is stored as an empty string.
                viewModel.storeAccessToken(accessToken ?: "")
            }
        }
    )
    // A change in any key cancels the running loop and starts it again. After each MoM refresh the
    // widgets are therefore fetched at once, and the 40-second wait is often cut short.
    LaunchedEffect(viewModel.accessToken.value, viewModel.momState.value.data, isPolling.value) {
        // Fetch the poll widgets every 40 seconds
        while (isPolling.value) {
            when (val data = viewModel.momState.value.data) {
                is Either.Right -> {
                    data.value?.let { motm ->
                        val winner = motm.firstOrNull()
                        winner?.widgetId?.let {
                            // A blank id such as "  " becomes null here. That also skips the emoji
                            // fetch, even though the emoji fetch uses its own id from the widget
                            // config.
                            val widgetId = it.ifBlank { null }
                            widgetId?.let {
                                fetchWidgetDetails(
                                    engagementSDK = sdk,
                                    id = widgetId,
                                    kind = "text-poll"
                                ) { widget, error ->
                                    if (widget != null) {
                                        textResource.value = widget
                                    }
                                }

                                // The satisfaction poll id comes from the widget config and not
                                // from the MoM entry. It is requested only after a non-blank
                                // text-poll id has been found.
                                fetchWidgetDetails(
                                    engagementSDK = sdk,
                                    id = viewModel.getWidgetConfig().quaviLorSatisfactionPoll.widgetId,
                                    kind = "emoji-slider"
                                ) { widget, error ->
                                    if (widget != null) {
                                        emojiResource.value = widget
                                    }
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    // A Left result is logged again on every 40-second pass while it lasts.
                    AppLogger.log("Error with MelmeTix LaunchedEffect: ${data.value}")
                }
            }
            delay(40.seconds)
        }
    }

    // Rendering the UI and widgets
    if (textResource.value != null) {
        // All three session flags must hold, otherwise nothing at all is drawn even when widgets
        // have loaded.
        if (viewModel.session.config.moreScreenConfig.showLogin &&
            (viewModel.session.config.useDsp || viewModel.session.config.loginType == LoginType.LOGIN_UNIDY.key) &&
            viewModel.session.config.useQuaviLor
        ) {
            when (val motm = viewModel.momState.value.data) {
                is Either.Right -> {
                    // The vote prompt shows only when the user has no auth token and no winner is
                    // known yet. Once a winner exists, the poll is shown to logged-out users as
                    // well.
                    if (viewModel.session.auth?.authToken?.isNotEmpty() != true &&
                        motm.value?.getOrNull(0)?.winnerPlayer == null
                    ) {
                        QuaviLorLoginRequired(
                            onLoginClick = onLoginClick,
                            onRegisterClick = onRegisterClick,
                            title = stringResource(string.vote_mom),
                            text = stringResource(string.vote_mom_text)
                        )
                    } else {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(string.man_of_the_match),
                            style = typography.titleLarge,
                            color = getColors().text.primary
                        )
                        // The theme is read from the raw resource and parsed again on every
                        // recomposition of this branch. An IOException falls back to an empty
                        // theme object.
                        val stream = context.resources.openRawResource(raw.melmetix_theme)
                        val themeStream =
                            try {
                                stream.use {
                                    JsonParser.parseReader(JsonReader(InputStreamReader(it)))
                                        .asJsonObject
                                }
                            } catch (e: IOException) {
                                JsonObject()
                            }
                        // The state holder itself is passed in, not its value, so later widget
                        // updates reach the poll.
                        MelmeTixPoll(
                            sdk,
                            textResource,
                            themeStream
                        )

                        // Rendering the emoji poll if available and authorized
                        if (emojiResource.value != null) {
                            // The emoji poll appears only for competitions listed in the
                            // satisfaction poll config.
                            if (compareWithCompetition(
                                    matchCompetition.id,
                                    viewModel.getWidgetConfig().quaviLorSatisfactionPoll.competitions
                                )
                            ) {
                                // Unlike the text poll, the rating poll always needs a non-empty
                                // auth token. Without one, the rating login prompt is shown.
                                if (viewModel.session.auth?.authToken?.isNotEmpty() == true) {
                                    MelmeTixPoll(
                                        sdk,
                                        emojiResource,
                                        themeStream
                                    )
                                } else {
                                    QuaviLorLoginRequired(
                                        onLoginClick = onLoginClick,
                                        onRegisterClick = onRegisterClick,
                                        title = stringResource(string.vote_rating),
                                        text = stringResource(string.vote_rating_text)
                                    )
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    // An error result is only logged, and this branch renders nothing.
                    AppLogger.log("Error with MelmeTix: ${motm.value}")
                }
            }
        }
    }
}

@Composable
fun compareWithCompetition(matchCompetitionId: String, listCompetitionsMelmeTix: List<String>): Boolean {
    return listCompetitionsMelmeTix.contains(matchCompetitionId)
}
