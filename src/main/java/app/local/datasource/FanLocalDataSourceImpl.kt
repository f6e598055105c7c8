/*
 * Persists the fan record through the DAO. After each insert, update or delete it hands the
 * session callback the current value, while fetchTeams reads without calling the callback.
 */
package app.local.datasource

import app.data.UserDao
import app.database.entity.FanTable
import app.di2.SessionBrandingCallback
import rugby.peltavio.remote.TeamRemoteSource

class FanLocalDataSourceImpl(private val fanTableDao: UserDao,
                             private val sessionCallback: SessionBrandingCallback
) : TeamRemoteSource {
    override suspend fun fetchTeams(): FanTable? =
        fanTableDao.getAllUsers()

    override suspend fun saveTeam(team: FanTable?) {
        fanTableDao.insertUser(team)
        sessionCallback(team)
    }
    override suspend fun updateTeam(team: FanTable?) {
        fanTableDao.updateUser(team)
        sessionCallback(team)
    }
    override suspend fun deleteTeam(team: FanTable?) {
        fanTableDao.deleteUser(team)
        // The callback receives null instead of the deleted record.
        sessionCallback(null)
    }
}
