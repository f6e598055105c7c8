/*
 * Renders notification settings as rows with a name and a switch, plus an optional description,
 * and applies the toggle rules when a switch is tapped. NotificationsDrawer passes its
 * SnapshotStateList to NotificationList. NotificationList draws a plain row for entries without a
 * parentId and an animated secondary row for all others. Switch taps travel back up through
 * onSelected into NotificationsDrawer. There it checks whether notifications are allowed, writes a
 * toggled copy of the tapped entry into the list, and calls
 * NotificationsViewModel.setNotificationEnabled for linked entries. Because the list is snapshot
 * state, each write recomposes the rows, while a separate error dialog follows the view model's
 * uiState.
 */
package app.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign.Companion.Start
import app.notification.settings.NotificationSetting
import com.google.accompanist.permissions.PermissionStatus
import app.permissions.rememberNotificationPermissionState
import app.ui.buttons.SwitchOwn
import app.ui.components.GenericAlertDialog
import com.weldaria.maker.common.R
import push.notifications.NotificationIntentFactory
import transitions.enterTransition
import transitions.exitTransition
import transitions.rememberVisibleState
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Draws a top-level setting. The name takes 0.8 of the row weight, so the switch sits at the
 * right. A tap hands the whole setting to onSelected rather than a new checked value, so the
 * caller decides what the new state is.
 */
@Composable
fun NotificationItemDrawer(
    notification: NotificationSetting,
    onSelected: (NotificationSetting) -> Unit
) {
    Column(verticalArrangement = Top) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = notification.name,
                modifier = Modifier
                    .weight(0.8f)
                    .padding(getSpacings().medium),
                color = getColors().onSurface,
                style = getTypography().bodyLarge,
                textAlign = Start
            )
            SwitchOwn(
                checked = notification.isSelected,
                enabled = notification.enabled,
                onChangeSwitch = { onSelected(notification) })


        }
        // Entries with an empty description get no second text line, so their height is just the
        // name row.
        if (notification.description.isNotEmpty()) {
            Text(
                text = notification.description,
                modifier = Modifier.padding(getSpacings().medium),
                style = getTypography().bodySmall,
                textAlign = Start,
                color = descriptionColor()
            )
        }
    }
}

@Composable
fun NotificationList(
    modifier: Modifier,
    notifications: List<NotificationSetting>,
    viewModel: NotificationsViewModel,
    onSelected: (NotificationSetting) -> Unit
) {
    // Rows are emitted in list order, so a secondary entry appears wherever it sits in the list.
    notifications.forEach { notification ->
        if (!notification.parentId.isNullOrEmpty()) {
            // The filter matches every entry with this entry's parentId, this entry included, so
            // isVisible is true when any of them is selected. For example, with a and b both
            // carrying parentId p, both rows show if a or b is on, and both hide when both are
            // off.
            val parent = notifications.filter { it.parentId == notification.parentId }
            val isVisible = parent.any { it.isSelected == true }
            NotificationSecondaryItemDrawer(
                visible = isVisible,
                notification = notification,
                onSelected = { onSelected(it) }
            )
        } else {
            NotificationItemDrawer(notification, onSelected)
        }
    }
}

/**
 * Draws a secondary setting like NotificationItemDrawer, but uses bodyMedium for the name. The row
 * is wrapped in AnimatedVisibility, so it animates in and out with the given enter and exit
 * transitions as visible changes.
 */
@Composable
fun NotificationSecondaryItemDrawer(
    visible: Boolean = true,
    notification: NotificationSetting,
    onSelected: (NotificationSetting) -> Unit
) {
    val visibleState = rememberVisibleState(visible)
    // Assigning targetState on every recomposition makes the animation follow later changes of
    // visible, not only the value seen when the state was remembered.
    visibleState.targetState = visible

    AnimatedVisibility(
        visibleState = visibleState,
        enter = enterTransition(),
        exit = exitTransition()
    ) {
        Column(verticalArrangement = Top) {

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = notification.name ,
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(getSpacings().medium),
                    color = getColors().onSurface,
                    style = getTypography().bodyMedium,
                    textAlign = Start
                )
                SwitchOwn(
                    notification.isSelected,
                    enabled = notification.enabled,
                    onChangeSwitch = { onSelected(notification) })
            }
            if (notification.description.isNotEmpty()) {
                Text(
                    text = notification.description,
                    modifier = Modifier.padding(getSpacings().medium),
                    style = getTypography().bodyMedium,
                    textAlign = Start,
                    color = descriptionColor()
                )
            }

        }
    }
}

/**
 * Hosts the settings list and the save-error dialog. When pushManager is null, every tap except
 * the general entry does nothing. In that case notificationOn falls back to false, and the
 * fallback branch only acts on a non-null pushManager.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun NotificationsDrawer(
    modifier: Modifier,
    visible: Boolean,
    expanded: Boolean,
    viewModel: NotificationsViewModel,
    onBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    pushManager: NotificationIntentFactory? = null,
    notifications: SnapshotStateList<NotificationSetting>
) {
    // Only this state's status is read, and only on Android 13 and later; no result callback is
    // registered.
    val permissionState = rememberNotificationPermissionState(onPermissionResult = null)

    val context = LocalContext.current
    // uiState is collected here and used as the visibility of the GenericAlertDialog below.
    val state by viewModel.uiState.collectAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationList(
            modifier = modifier,
            notifications = notifications,
            viewModel = viewModel,
            onSelected = { item ->
                when {
                    // The general entry never toggles here. Tapping it always goes to the
                    // push-enable dialog, even when notifications are already allowed.
                    item.id == "general" -> {
                        pushManager?.showEnablePushDialog(context, viewModel)
                    }

                    else -> {
                        // Main click logic
                        val notificationOn = pushManager?.let {
                            // From Android 13 (TIRAMISU) notifications need a runtime permission,
                            // so its status decides. Earlier versions ask
                            // NotificationIntentFactory.isNotificationsEnabled instead.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                (permissionState.status == PermissionStatus.Granted)
                            } else {
                                // Below Android 13
                                NotificationIntentFactory.isNotificationsEnabled(context)
                            }
                        } ?: false

                        when {
                            notificationOn -> {
                                // Disabled entries ignore taps even when notifications are
                                // allowed, so the list stays unchanged.
                                if (item.enabled) {
                                    val selectedIndex =
                                        notifications.indexOfFirst { it.id == item.id }
                                    // An id no longer in the list gives -1, and the tap changes
                                    // nothing.
                                    if (selectedIndex != -1) {
                                        val current = notifications[selectedIndex]
                                        // Assigning through the index is a write the
                                        // SnapshotStateList records, so the rows recompose. The
                                        // new object copies every field and flips only isSelected.
                                        notifications[selectedIndex] = NotificationSetting(
                                            id = current.id,
                                            parentId = current.parentId,
                                            name = current.name,
                                            description = current.description,
                                            visibility = current.visibility,
                                            isSelected = !current.isSelected,
                                            enabled = current.enabled,
                                        )
                                        val updated = notifications[selectedIndex]

                                        // An entry that other rows name as their parentId has
                                        // secondaries. For those, setNotificationEnabled gets the
                                        // entry's id, its new selection and false as the last
                                        // argument.
                                        val hasSecondaries =
                                            notifications.any { it.parentId == updated.id }
                                        if (hasSecondaries) {
                                            NotificationsViewModel.setNotificationEnabled(
                                                notifications,
                                                updated.id,
                                                updated.isSelected, false
                                            )
                                        }

                                        // These reads happen after the replacement, so parentId
                                        // and isSelected below describe the toggled entry.
                                        val parentId =
                                            notifications[selectedIndex].parentId
                                        val hasParent =
                                            notifications.any { it.id == parentId }
                                        //if any not selected set parent to false
                                        val anySecondaryOff =
                                            hasParent && !notifications[selectedIndex].isSelected
                                        // Example: p has secondaries a and b, both on. Turning a
                                        // off gives hasParent true and a unselected, so p is set
                                        // with false, true. Turning a back on skips this branch;
                                        // the filter then finds a and b both selected, so p is set
                                        // with true, true. If b were still off, p would be left
                                        // untouched.
                                        if (anySecondaryOff) {
                                            NotificationsViewModel.setNotificationEnabled(
                                                notifications,
                                                parentId.orEmpty(),
                                                false, true
                                            )
                                        }
                                        //if all secondaries are on set parent to true
                                        else {
                                            val allSecondariesOn =
                                                notifications.filter { it.parentId == parentId }
                                                    .all {
                                                        it.isSelected
                                                    }

                                            if (allSecondariesOn) {
                                                NotificationsViewModel.setNotificationEnabled(
                                                    notifications,
                                                    parentId.orEmpty(),
                                                    true, true
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Notifications are not allowed, so instead of toggling, the user
                                // is offered the push-enable dialog.
                                if (pushManager != null) {
                                    pushManager.showEnablePushDialog(context, viewModel)
                                }

                            }
                        }
                    }
                }
            }
        )
    }

    // Shown while uiState is true. Dismissing defers to onDialogDismiss, while accepting runs the
    // trailing lambda.
    GenericAlertDialog(
        textDismiss = stringResource(R.string.nt_configure_later),
        textAccept = stringResource(R.string.try_again),
        title = stringResource(R.string.nt_something_wrong),
        textContent = stringResource(R.string.nt_error_saving),
        visible = state,
        onDismiss = { viewModel.onDialogDismiss() },
    ) {
        // enabledFlow is cleared before navigating, so the flag is already false when the main
        // screen is reached.
        viewModel.enabledFlow.value = false
        navigateToMainScreen()
    }
}

/** The secondary text colour of a setting's description. */
@Composable
private fun descriptionColor(): Color = getColors().onBackground.subtitle
