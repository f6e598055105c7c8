/*
 * Persists the auth record through the DAO and passes each write on to the session callback. Every
 * mutating method calls the DAO first, so if that call throws, the callback is skipped.
 */
package app.local.datasource

import app.data.AuthInfoDao
import app.database.entity.AuthInfoTable
import app.di2.SessionUserCallback
import rugby.peltavio.remote.MatchRemoteSource

class AuthLocalDataSourceImpl(
    private val authTableDao: AuthInfoDao,
    private val sessionCallback: SessionUserCallback,
) : MatchRemoteSource {
    override suspend fun fetchMatches(): AuthInfoTable? =
        authTableDao.getAllAuthInfo()

    override suspend fun updateMatch(authInfo: AuthInfoTable?) {
        authTableDao.updateAuthInfo(authInfo)
        sessionCallback(authInfo)
    }

    override suspend fun deleteMatch(authInfo: AuthInfoTable?) {
        authTableDao.deleteAuthInfo(authInfo)
        // The callback receives null instead of the deleted record.
        sessionCallback(null)
    }

    override suspend fun saveMatch(authInfo: AuthInfoTable?) {
        authTableDao.insertAuthInfo(authInfo)
        sessionCallback(authInfo)
    }
}
