/*
 * Shows a screen where the user reviews and saves notification preferences, with behaviour that
 * differs between onboarding and later visits. A LaunchedEffect loads the user's settings through
 * the view model. Several view-model state holders then decide what is rendered: error views, an
 * empty view, the drawer, a loading bar, and what happens after a save. The local snapshot list
 * `notifications` is filled once from the loaded sections, edited through the drawer, and passed
 * back to `saveNotifications` by the save button. A lifecycle listener keeps that list and
 * `pushSystemEnabled` in step with the system notification permission whenever the screen resumes.
 */
package app.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.effects.LifecycleListener
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.either.Either
import app.notification.settings.NotificationSetting
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.theme.topbar.MakerTopBar
import app.ui.buttons.ButtonSaveChangesNotifications
import app.ui.components.ProgressBarModule
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import com.weldaria.maker.common.R
import config.TelemetryScreen
import push.notifications.NotificationIntentFactory
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.spacings
import ui.topappbar.BackTopBar

/**
 * Composable function for the notifications screen.
 *
 * @param title The title of the screen.
 * @param onBack Callback function for the back button.
 * @param navigateToMainScreen Callback to open the main screen once the settings are saved.
 * @param isOnboarding Indicates whether the screen is displayed during onboarding. Defaults to true.
 * @param viewModel ViewModel for managing the screen's state.
 * @param marketingCloud Marketing Cloud integration for handling marketing-related functionality.
 * @param allowMarketing Indicates whether marketing communications are allowed.
 * @param telemetry Analytics tracker for recording events and metrics.
 * @param snackbarHostState Snackbar host state for displaying messages.
 */
@Composable
fun NotificationsScreen(
    title: String,
    onBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    isOnboarding: Boolean = true,
    viewModel: NotificationsViewModel = hiltViewModel(),
    marketingCloud: NotificationIntentFactory,
    allowMarketing: Boolean,
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
) {
    // Context
    val context = LocalContext.current

    // Data
    val canSave = remember { mutableStateOf(false) }
    // Holds the editable copy of the settings that the drawer shows and the save button submits;
    // it stays empty until the sections load, and the resume handler checks for that.
    val notifications = remember { mutableStateListOf<NotificationSetting>() }
    // The system permission is read only once here, because `remember` keeps the first value.
    // After that it is refreshed only in the ON_RESUME handler below.
    val pushSystemEnabled = remember { mutableStateOf(NotificationIntentFactory.isNotificationsEnabled(context)) }
    val titlePushNotifications: String = stringResource(R.string.nt_push_notifications)
    val subPushNotifications: String = stringResource(R.string.nt_receive_notifications)

    // Data State
    LaunchedEffect(Unit) {
        // The load takes the marketing flag and the current system push state as inputs. Because
        // the effect is keyed on Unit, it runs with the screen view event only when the screen
        // first enters composition.
        viewModel.getNotificationsForUser(allowMarketing, pushSystemEnabled.value)
        telemetry.trackEvent(ScreenRouteMapper(TelemetryScreen.NOTIFICATIONS).route(), null)
    }

    // Save Success state
    when (val saveState = viewModel.saveState.value.save) {
        is Either.Right -> {
            // A Right with a null value means no save result is available yet, so nothing happens.
            saveState.value?.let {
                if (isOnboarding) {
                    // Keyed on the saved value, so the reload runs again each time a different
                    // save result arrives. During onboarding the user stays on this screen and
                    // sees refreshed settings.
                    LaunchedEffect(it) {
                        viewModel.getNotificationsForUser(allowMarketing, pushSystemEnabled.value)
                    }
                } else {
                    // Outside onboarding, a successful save leaves the screen. The Unit key stops
                    // the navigation from repeating on recompositions while this branch stays in
                    // composition.
                    LaunchedEffect(Unit) {
                        navigateToMainScreen()
                    }
                }
            }
        }
        is Either.Left -> {
            // Save error state
            if (isOnboarding) {
                // During onboarding a failed save is reported only through an error snackbar.
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(R.string.nt_error_saving_snackbar),
                    null,
                    SnackbarType.ERROR.key,
                    null
                )
            } else {
                // Outside onboarding a failed save shows no snackbar. It only sets the view
                // model's `enabledFlow` to true.
                viewModel.enabledFlow.value = true
            }
        }
    }

    // Colors
    val background = AppTheme.colors.background.primary

    // Body
    Scaffold(
        topBar = {
            if (isOnboarding) {
                // During onboarding the top bar is a plain back bar bound to `onBack`.
                BackTopBar(
                    title = title,
                    onBack = { onBack() }
                )
            } else {
                // Outside onboarding, the top bar's content receives `navigateToMainScreen`
                // instead of `onBack`.
                MakerTopBar(
                    AppTheme.colorsOverrides,
                    {
                        NotificationsTopBar(
                            title,
                            navigateToMainScreen
                        )
                    }
                )
            }
        },
        backgroundColor = background,
    ) { paddings ->

        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = spacings.horizontalPadding)
                    .weight(0.7f)
                    .verticalScroll(rememberScrollState())
            ) {
                when (val state = viewModel.notificationsForUserState.value.notifications) {
                    is Either.Right -> {
                        state.value?.let {
                        }
                    }
                    is Either.Left -> {
                        // Error View
                        ErrorView(
                            state.leftValue
                        ) {
                            // Reset
                            viewModel.getNotificationsForUser(
                                allowMarketing,
                                pushSystemEnabled.value
                            )
                        }
                    }
                }

                // This state, not `notificationsForUserState`, supplies the sections that fill the
                // editable list.
                when (val state = viewModel.notificationsState.value.notifications) {
                    is Either.Right -> {
                        state.value?.let { sections ->
                            if (sections.isEmpty()) {
                                // Empty View
                                EmptyView()
                            } else {
                                // We need to load the sections only the first time
                                LaunchedEffect(Unit) {
                                    // Create list of NotificationSettings with pre defined states
                                    notifications.apply {
                                        // The effect is keyed on Unit, so the list is filled when
                                        // this branch first composes. Later recompositions with
                                        // the same sections do not add the items again.
                                        notifications.addAll(
                                            sections.mapNotNull { notification ->
                                                when (notification.id) {
                                                    // The entry whose id equals `defaultTopic` is
                                                    // replaced by a copy with the localized push title
                                                    // and subtitle, and its selection is taken from the
                                                    // system permission. Every other entry passes
                                                    // through unchanged, because no branch returns null.
                                                    // For example, given sections [defaultTopic, promo]
                                                    // with system notifications off, the result is
                                                    // [defaultTopic copy with isSelected=false, promo].
                                                    viewModel.defaultTopic -> notification.copy(
                                                        name = titlePushNotifications,
                                                        description = subPushNotifications,
                                                        isSelected = NotificationIntentFactory.isNotificationsEnabled(context),
                                                    )
                                                    else -> notification
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is Either.Left -> {
                        // Error View
                        ErrorView {
                            // Reset
                            viewModel.getNotificationsForUser(
                                allowMarketing,
                                pushSystemEnabled.value
                            )
                        }
                    }
                }

                // Main state Drawer
                NotificationsDrawer(
                    modifier = Modifier,
                    visible = canSave.value,
                    expanded = isOnboarding,
                    viewModel = viewModel,
                    onBack = onBack,
                    navigateToMainScreen = navigateToMainScreen,
                    pushManager = marketingCloud,
                    notifications = notifications
                )
            }

            // Button Save Changes
            ButtonSaveChangesNotifications(
                pushSystemEnabled.value,
                isOnboarding
            ) {
                // Save the collected state
                viewModel.saveNotifications(notifications)
            }
        }

        // Loading
        if (viewModel.loadingState.value.loading) {
            // Shown whenever the loading flag is true, in addition to the content above.
            ProgressBarModule(
                colors.background.primary
            )
        }
    }

    // Returning from the system settings triggers ON_RESUME. This lets a permission change made
    // there show up without reloading from the view model.
    LifecycleListener(
        onNewEvent = { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The permission is re-read on every resume, so the save button and the list
                // follow the latest system setting.
                pushSystemEnabled.value = NotificationIntentFactory.isNotificationsEnabled(context)

                // Update only if the list is loaded
                if (notifications.isNotEmpty()) {
                    // The entries are changed in place, so the list keeps holding the same
                    // instances. For that reason they are collected and re-added below rather than
                    // replaced.
                    val updated = ArrayList<NotificationSetting>()
                    for (notification in notifications) {
                        if (notification.id == viewModel.defaultTopic) {
                            // Only the default topic's selection follows the system permission.
                            // For example, if the permission was revoked, this entry becomes
                            // unselected, while other topics keep their own selection.
                            notification.isSelected = pushSystemEnabled.value
                        }
                        // Every entry, including marketing ones, is enabled or disabled together
                        // according to the system permission.
                        notification.enabled = pushSystemEnabled.value
                        updated.add(notification)
                    }
                    // Re-add the items so the state list notifies its observers
                    notifications.clear()
                    notifications.addAll(updated)
                }
            }
        }
    )
}
