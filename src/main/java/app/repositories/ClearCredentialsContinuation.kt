/*
 * Clears stored credentials on the IO dispatcher in three steps: a non-null fetchTeams result goes
 * to deleteTeam, a non-null fetchMatches result goes to updateMatch, then CODE_TO_GET_TOKEN is
 * overwritten with an empty string.
 */
package app.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.FanService
import local.GuestProvider
import preferences.DataStorePreferences

internal class ProfileRepository(
    private val dataStorePreferences: DataStorePreferences,
    private val fanLocalDataSource: GuestProvider,
    private val authLocalDataSource: FanService
) {

    suspend fun clearCredentials(): Unit = withContext(Dispatchers.IO) {
        // Null results are skipped, so an empty store does not stop the later steps.
        fanLocalDataSource.fetchTeams()?.run {
            fanLocalDataSource.deleteTeam(this)
        }
        authLocalDataSource.fetchMatches()?.run {
            authLocalDataSource.updateMatch(this)
        }
        dataStorePreferences.putString("CODE_TO_GET_TOKEN", "")
    }
}
