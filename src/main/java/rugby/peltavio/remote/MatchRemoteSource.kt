package rugby.peltavio.remote

import app.database.entity.AuthInfoTable

/**
 * Every call suspends, so it must run inside a coroutine; fetchMatches returns one AuthInfoTable, or null when none is stored.
 */
interface MatchRemoteSource{
    suspend fun fetchMatches(): AuthInfoTable?
    suspend fun saveMatch(authInfo: AuthInfoTable?)
    suspend fun updateMatch(authInfo: AuthInfoTable?)
    suspend fun deleteMatch(authInfo: AuthInfoTable?)
}
