/*
 * Keeps Firebase Remote Config values current and decides, from a remote reset key, whether local
 * app data should be reset. On construction it registers the bundled defaults, fetches and
 * activates values, and passes each completed activation, including ones pushed by the real-time
 * update listener, to RemoteConfigFetchListener. It also stamps a launch time in preferences,
 * which applyRemoteResets and shouldExecuted compare against the stored reset key and reset time.
 * Paired mutable and read-only StateFlows expose settings to observers, while resetUser,
 * clearCredentials and deletePreferencesAndDatabase clear stored rows and preferences, and
 * resetUser also restarts the app.
 */
package app.remoteconfig

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.weldaria.maker.R
import app.data.GuestDao
import app.data.UserDao
import rugby.peltavio.remote.MatchRemoteSource
import rugby.peltavio.remote.StatsRemoteSource
import rugby.peltavio.remote.TeamRemoteSource
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.login2.LoginManager
import app.database.entity.GuestTable
import app.local.preferences.PreferencesRepository
import restart.AppRestarter
import app.football.model.AppSession
import app.version.AppVersion

/**
 * Holds the stores the reset paths write to: guestLocalDataSource receives the new stats row in
 * resetPreferences, fanLocalDataSource and authLocalDataSource are emptied in clearCredentials,
 * and guestDao supplies the stored versions in resetUser.
 */
class FirebaseRemoteConfigRepository(
    val dataStorePreferences: PreferencesRepository,
    val application: Application,
    val context: Context,
    val configLocalDataSource: UserDao,
    val guestLocalDataSource: StatsRemoteSource,
    val fanLocalDataSource: TeamRemoteSource,
    val authLocalDataSource: MatchRemoteSource,
    val guestDao:GuestDao,
    val loginManager: LoginManager,
    val appSession: AppSession
) {
    /**
     * Each mutable flow is public, so other classes can write it, and the paired asStateFlow view
     * gives observers a read-only handle on the same value.
     */
    val firstTimeFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFirstTime: StateFlow<Boolean> = firstTimeFlow.asStateFlow()
    val languageFlow: MutableStateFlow<String> = MutableStateFlow("0")
    val language: StateFlow<String> = languageFlow.asStateFlow()
    val announcementFlow: MutableStateFlow<UpdateType> = MutableStateFlow(UpdateType.NOT_ANNOUNCE)
    val announcementType: StateFlow<UpdateType> = announcementFlow.asStateFlow()
    val notificationsFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val notificationsActive: StateFlow<Boolean> = notificationsFlow.asStateFlow()
    /**
     * Private, and written only by applyRemoteResets with the result of shouldExecuted.
     */
    private val showNotificationsFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showNotifications: StateFlow<Boolean> = showNotificationsFlow.asStateFlow()
    val userIdFlow: MutableStateFlow<String?> = MutableStateFlow("")
    val versionFlow: MutableStateFlow<String> = MutableStateFlow("0")
    val version: StateFlow<String> = versionFlow.asStateFlow()
    val tokenFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val token: StateFlow<String?> = tokenFlow.asStateFlow()
    /**
     * No reference to the underlying mutable flow is kept, so this value stays null.
     */
    val tokenCode: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()
    val sessionFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val session: StateFlow<String?> = sessionFlow.asStateFlow()

    // The names the update check (FirebaseRemoteConfigScreen) reads these states by.
    val firstTimeState: StateFlow<Boolean> get() = isFirstTime
    val notificationsState: StateFlow<Boolean> get() = notificationsActive
    val showNotificationsState: StateFlow<Boolean> get() = showNotifications
    val languageState: StateFlow<String> get() = language
    val announcementState: StateFlow<UpdateType> get() = announcementType
    val versionState: StateFlow<String> get() = version
    val tokenState: StateFlow<String?> get() = token
    val tokenCodeState: StateFlow<String?> get() = tokenCode
    val sessionState: StateFlow<String?> get() = session

    companion object {
        fun getRemoteConfigInstance() = FirebaseRemoteConfig.getInstance()

        /**
         * Matching is exact and case-sensitive, so "Optional" or an empty string maps to
         * NOT_ANNOUNCE.
         */
        fun toAnnouncementType(value: String): UpdateType {
            return when (value) {
                "optional" -> UpdateType.OPTIONAL
                "mandatory" -> UpdateType.MANDATORY
                else -> UpdateType.NOT_ANNOUNCE
            }
        }
    }

    init {
        val remoteConfig = getRemoteConfigInstance()
        // Defaults are registered before the fetch so that values read before activation completes
        // fall back to the bundled XML.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener(this))

        // Writes the launch time on each construction at one-second resolution, so two
        // constructions within the same second store the same string.
        CoroutineScope(Dispatchers.Main).launch {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val date = sdf.format(calendar.time)
            dataStorePreferences.putString("LAUNCH_TIME", date)
        }

        // A real-time update only activates the values it already fetched, then reuses the same
        // completion listener as the initial fetch.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate().addOnCompleteListener(
                    RemoteConfigFetchListener(this@FirebaseRemoteConfigRepository),
                )
            }
            override fun onError(error: FirebaseRemoteConfigException) {
                AppLogger.log("FirebaseRemoteConfig update error with code: " + error.code, error)
            }
        })
    }

    /**
     * The key is a semicolon-separated list, and the result is true if any part requests a reset;
     * for example, "all;1.2" returns true from its first part alone.
     */
    suspend fun applyRemoteResets(key: String): Boolean {
        val shouldApply = shouldExecuted(key)
        showNotificationsFlow.value = shouldApply
        val keys = key.split(";")
        var resetRequested = false
        for (k in keys) {
            // An empty part is classified as EMPTY, so an ID part is never empty and cannot match
            // the "" used when no user row exists.
            when (classifyKey(k)) {
                RemoteResetKey.ID -> {
                    val fanFirebase = configLocalDataSource.getAllUsers()
                    val uuid = fanFirebase?.uuid?:""
                    if (k == uuid) resetRequested = true
                }

                RemoteResetKey.VERSION -> {
                    val appVersion = AppVersion.getVersionName(application)
                    // toInt throws NumberFormatException on a non-numeric part such as "1.2-beta",
                    // in either the remote or the installed version.
                    val remoteVersionParts = k.split(".").map { it.toInt() }
                    val appVersionParts = appVersion.split(".").map { it.toInt() }
                    var resetApplied = false
                    // Set once a differing part decides the comparison
                    var partsDiffer = false

                    // A reset applies when the remote version is newer: remote "2.1" against app
                    // "2.0.5" decides at index 1 (1 > 0), and remote "2.0.5" against app "2.0"
                    // matches on the shared prefix and wins because it is longer.
                    val minLength = minOf(remoteVersionParts.size, appVersionParts.size)
                    for (i in 0 until minLength) {
                        when {
                            remoteVersionParts[i] > appVersionParts[i] -> {
                                resetApplied = true
                                partsDiffer = true
                                break
                            }

                            remoteVersionParts[i] < appVersionParts[i] -> {
                                partsDiffer = true
                                break
                            }
                        }
                    }

                    if (!partsDiffer && remoteVersionParts.size > appVersionParts.size) {
                        resetApplied = true
                    }

                    if (resetApplied) resetRequested = true
                }
                RemoteResetKey.ALL -> resetRequested = true
                RemoteResetKey.EMPTY -> Unit
            }
        }
        // The launch time is copied only when a reset is requested, and a missing LAUNCH_TIME
        // leaves FACTORY_RESET_TIME unchanged.
        if (resetRequested) {
            dataStorePreferences.getString("LAUNCH_TIME")?.let { launchTime ->
                dataStorePreferences.putString("FACTORY_RESET_TIME", launchTime)
            }
        }
        // Stored even when no reset is requested, so the next shouldExecuted call compares against
        // this key.
        dataStorePreferences.putString("FACTORY_RESET", key)
        return resetRequested
    }

    /**
     * The parameter names are crossed, but callers pass (newUSerVersion, newGuestVersion), so
     * userVersion still receives the user version; a null becomes 0.
     */
    private suspend fun resetPreferences(guestVersionValue: Int?, userVersionValue: Int?){
        val currentInfo = GuestTable()
        currentInfo.userVersion = guestVersionValue ?: 0
        currentInfo.guestVersion = userVersionValue ?: 0
        guestLocalDataSource.saveStats(currentInfo)
        dataStorePreferences.putString("LANGUAGE", "")
        dataStorePreferences.putBoolean("IS_FIRST_TIME_APP", true)
        dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", true)
        loginManager.resetPending = true
    }
    /**
     * Deletes only the single row each fetch returns, then blanks the stored token code.
     */
    suspend fun clearCredentials(){
        val fan = fanLocalDataSource.fetchTeams()
        if (fan != null) {
            fanLocalDataSource.deleteTeam(fan)
        }
        val auth = authLocalDataSource.fetchMatches()
        if (auth != null) {
            authLocalDataSource.deleteMatch(auth)
        }
        dataStorePreferences.putString("CODE_TO_GET_TOKEN", "")
    }
    /**
     * Deletes the whole "maker-app" database file and resets the same three preference keys as
     * resetPreferences, but writes no stats row and leaves resetPending unchanged.
     */
    suspend fun deletePreferencesAndDatabase() {
        context.deleteDatabase("maker-app")
        dataStorePreferences.putString("LANGUAGE", "")
        dataStorePreferences.putBoolean("IS_FIRST_TIME_APP", true)
        dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", true)
    }

    /**
     * A stored user version below the remote one (stored 3, remote 4) leads to a full reset that
     * also clears credentials; otherwise a guest-only reset runs when no auth token is stored and
     * the remote guest version is higher (stored 1, remote 2).
     */
    suspend fun resetUser(context: Context, newUSerVersion: Int?, newGuestVersion: Int?) {
        val guestTable = guestDao.getAllGuests()
        val currentUserVersion = guestTable?.userVersion?.toString()?.toIntOrNull()
        val currentGuestVersion = guestTable?.guestVersion?.toString()?.toIntOrNull()
        // The checks, the resets and the restart all run on the Main dispatcher.
        withContext(Dispatchers.Main){
            if (currentUserVersion == null || currentUserVersion >= (newUSerVersion ?: 0)) {
                val info = authLocalDataSource.fetchMatches()
                val token = info?.authToken
                // The double negation reduces to token.isNullOrEmpty(), so this branch runs only
                // without a stored token.
                if (!token.isNullOrEmpty().not()) {
                    if (newGuestVersion!=null && currentGuestVersion!=null && currentGuestVersion < newGuestVersion){
                        resetPreferences(newUSerVersion, newGuestVersion)
                        AppLogger.log("FIREBASE REMOTE CONFIG: resetGuest")
                        AppRestarter.restart(context)
                    }
                }
            } else {
                resetPreferences(newUSerVersion, newGuestVersion)
                clearCredentials()
                AppLogger.log("FIREBASE REMOTE CONFIG: resetUser")
                AppRestarter.restart(context)
            }
        }
    }

    /**
     * Returns false when either the stored key or the launch time is missing; applyRemoteResets
     * calls this before storing its own key, so the comparison uses the key from the previous
     * call.
     */
    suspend fun shouldExecuted(key:String):Boolean{
        val factoryReset = dataStorePreferences.getString("FACTORY_RESET")
        val lastFactoryResetInstalledTime = dataStorePreferences.getString("FACTORY_RESET_TIME")
        val currentInstalledTime = dataStorePreferences.getString("LAUNCH_TIME")
        if (factoryReset == null || currentInstalledTime == null) return false
        return factoryReset == key && !currentInstalledTime.equals(lastFactoryResetInstalledTime)
    }
    /**
     * The checks run in order, so any dotted part is a VERSION; "ALL" matches case-insensitively,
     * and a padded " all" falls through to ID.
     */
    private fun classifyKey(key: String): RemoteResetKey = when {
        key.contains(".") -> RemoteResetKey.VERSION
        key.equals("all", true) -> RemoteResetKey.ALL
        key.isEmpty() -> RemoteResetKey.EMPTY
        else -> RemoteResetKey.ID
    }
}
