/*
 * Handles the end of a Firebase Boolean task. On success it reads Remote Config keys from
 * getRemoteConfigInstance and writes them into the repository's state flows and into
 * appSession.config. It then launches a main-thread coroutine that passes the factory reset string
 * through applyRemoteResets into notificationsFlow. On failure it only logs an error, so every
 * flow keeps its earlier value.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger

/**
 * Firebase Remote Config — copia os valores remotos para os estados do repositório após o fetch.
 */
class RemoteConfigFetchListener(
    private val repository: FirebaseRemoteConfigRepository
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            repository.apply {
                sessionFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_GUEST_VERSION").asString()
                tokenFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_USER_VERSION").asString()
                // The only key read as a Boolean; all the other flows here receive strings.
                firstTimeFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_IS_ACTIVE_MAINTENANCE_MODE").asBoolean()
                languageFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_LATEST_APP_VERSION").asString()
                // The raw update-type string is mapped through toAnnouncementType before it is
                // stored.
                announcementFlow.value = FirebaseRemoteConfigRepository.toAnnouncementType(FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_UPDATE_TYPE").asString())
                versionFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_MAINTENANCE_VERSION_LIMIT").asString()
                // userIdFlow receives the same factory reset string that is later passed to
                // applyRemoteResets.
                userIdFlow.value = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_FACTORY_RESET").asString()
                appSession.config.apply {
                    // A value of "a;b" gives [a, b], and an empty value gives a list with one
                    // empty entry.
                    logSystemVisibleVersion = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getString("ANDROID_LOG_SYSTEM_VISIBLE_VERSIONS")
                        .split(";").toMutableList()
                    androidMockPageType = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getString(
                        "ANDROID_MOCKPAGE_TYPE")
                    androidMockPageValue = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getString(
                        "ANDROID_MOCKPAGE_VALUE")
                    androidMockPageVersion = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getString(
                        "ANDROID_MOCKPAGE_VERSION")
                }

                // A new Main-dispatcher scope is created on each success, because
                // applyRemoteResets suspends and onComplete cannot.
                CoroutineScope(Dispatchers.Main).launch {
                    val factoryReset = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_FACTORY_RESET").asString()
                    // This runs after all the flows above are set, because it is launched
                    // afterwards on the main thread.
                    notificationsFlow.value = applyRemoteResets(factoryReset)
                }
            }

        } else {
            // No flow or config field is touched on this path.
            AppLogger.ReporterInstance.error("FirebaseRemoteConfig params update failed")
        }
    }
}
