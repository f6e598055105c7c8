/*
 * Loads a user's notification topics and saves the user's choices, exposing each result as Compose
 * state for the screen to observe. getNotificationsForUser fetches the user's raw topic map, then
 * hands it to getNotificationsUserUseCase to build the NotificationSetting list, and raises
 * loadingState while that work runs. Saving and the settings flag are handled by job classes that
 * take this ViewModel and read or write its public states and dependencies directly. The companion
 * function updates selections in the screen's list before that list is passed to
 * saveNotifications.
 */
package app.notifications

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.domain.usecases.NotificationsRepositoryHolder
import app.football.model.AppSession
import app.login2.LoginManager
import app.model.UserType
import app.notification.settings.NotificationSetting
import app.notifications.usecase.GetNotificationsForUserUseCase
import app.notifications.usecase.GetNotificationsUserUseCase
import app.notifications.usecase.PutNotificationsEnabledUseCase
import app.local.preferences.PreferencesRepository
import app.repositories.UiError
import app.reactions.usecase.GetUserIdUseCase
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Several constructor dependencies are public properties so that SaveNotificationsJob and
 * SaveGoToSettingsJob can call them through the ViewModel they receive.
 */
class NotificationsViewModel(
    val session: AppSession,
    private val getNotificationsUserUseCase: GetNotificationsUserUseCase,
    private val getNotificationsForUserUseCase: GetNotificationsForUserUseCase,
    val postNotificationsForUserUseCase: NotificationsRepositoryHolder,
    putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    val dataStorePreferences: PreferencesRepository,
    val getUserIDUseCase: GetUserIdUseCase,
    val loginManager: LoginManager,
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsTracker,
    val context: Context,
) : ViewModel() {

    /* ---------------------------------------------------------------------------------------------
     * UI state
     * ------------------------------------------------------------------------------------------ */

    data class UiLoadingState(
        val loading: Boolean = false,
    )

    /**
     * Right(null) is the initial "nothing loaded yet" value; a Left carries the UiError from the
     * use case.
     */
    data class UiNotificationsState(
        val loading: Boolean = false,
        val notifications: Either<UiError, List<NotificationSetting>?> = Either.Right(null),
    )

    /**
     * Only the failure path of getNotificationsForUser writes this state, holding the Left from
     * the fetch.
     */
    data class UiNotificationsForUserState(
        val loading: Boolean = false,
        val notifications: Either<UiError, Map<String, Boolean>?> = Either.Right(null),
    )

    /**
     * Written by SaveNotificationsJob with the result of posting the topic map.
     */
    data class UiSaveNotificationsState(
        val save: Either<UiError, Map<String, Boolean>?> = Either.Right(null),
    )


    /**
     * SaveNotificationsJob leaves this topic out of the map it posts.
     */
    val defaultTopic = "general"

    /**
     * Each update replaces the whole data class instance, which is what makes the observing UI
     * recompose.
     */
    val loadingState = mutableStateOf(UiLoadingState())
    val notificationsState = mutableStateOf(UiNotificationsState())
    val notificationsForUserState = mutableStateOf(UiNotificationsForUserState())
    val saveState = mutableStateOf(UiSaveNotificationsState())

    /**
     * Read-only to observers through uiState; onDialogDismiss puts it back to false.
     */
    val enabledFlow = MutableStateFlow(false)
    val uiState: StateFlow<Boolean> = enabledFlow.asStateFlow()

    init {
        // Runs once per ViewModel instance, when the ViewModel is created.
        viewModelScope.launch {
            viewModelScope.launch {
                ShowNotificationsFirstTimeSaver(this@NotificationsViewModel).save()
            }
        }
    }

    fun saveGoToSettings() {
        viewModelScope.launch {
            SaveGoToSettingsJob(this@NotificationsViewModel).invoke()
        }
    }

    fun saveNotifications(notificationItems: SnapshotStateList<NotificationSetting>) {
        viewModelScope.launch {
            SaveNotificationsJob(this@NotificationsViewModel, notificationItems).invoke()
        }
    }

    companion object {
        /**
         * With fromParent true, only the item whose id equals topicName changes. Otherwise every
         * item whose parentId equals topicName is set. For example, topicName "goals" with
         * fromParent false sets each child with parentId "goals" to selected.
         */
        fun setNotificationEnabled(notificationItems: SnapshotStateList<NotificationSetting>, topicName: String, selected: Boolean, fromParent: Boolean) {
            notificationItems.forEach {
                if (fromParent) {
                    if (it.id == topicName) {
                        it.isSelected = selected
                    }
                } else if (!fromParent) {
                    if (it.parentId == topicName) {
                        it.isSelected = selected
                    }
                }
            }
        }
    }

    fun getNotificationsForUser(defaultEnabled: Boolean, pushEnabledPreferences: Boolean) {
        viewModelScope.launch {
//---- GET NOTIFICATION SETTINGS USER
            loadingState.value = UiLoadingState(loading = true)

            // A null id is sent to the use case as an empty string.
            val userId = getUserIDUseCase() ?: ""
            // The user is a fan only when the session holds a fan. Locale.ROOT keeps the
            // lowercased type the same on every device locale.
            val userType = (if (session.fan != null)
                UserType.FAN
            else
                UserType.GUEST).value.lowercase(
                Locale.ROOT
            )
            when (val getNotificationsForUserResult = getNotificationsForUserUseCase(userId, userType)) {
                is Either.Right -> {
                    // A successful fetch with a null map ends loading without touching
                    // notificationsState.
                    getNotificationsForUserResult.value?.let {
                        // This inner coroutine is launched separately, so loading is cleared only
                        // after the list is built, not when the outer coroutine returns.
                        viewModelScope.launch {
                            val resultNotificationsUser = getNotificationsUserUseCase(
                                it,
                                defaultEnabled,
                                pushEnabledPreferences
                            )
                            notificationsState.value = UiNotificationsState(
                                loading = false,
                                notifications = resultNotificationsUser
                            )
                            loadingState.value = UiLoadingState(loading = false)
                        }
                    } ?: run { loadingState.value = UiLoadingState(loading = false) }
                }
                is Either.Left -> {
                    // A failed fetch goes to notificationsForUserState, not notificationsState.
                    loadingState.value = UiLoadingState(loading = false)
                    notificationsForUserState.value = UiNotificationsForUserState(
                        loading = false,
                        notifications = getNotificationsForUserResult
                    )
                }
            }
        }
    }

    /** Closes the save-error dialog (the dialog shows while enabledFlow is raised). */
    fun onDialogDismiss() {
        enabledFlow.value = false
    }
}
