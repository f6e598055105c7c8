package rugby.peltavio.remote

import app.database.entity.FanTable

/**
 * Every call suspends and must run in a coroutine; fetchTeams yields one FanTable, or null when none is stored.
 */
interface TeamRemoteSource{
    suspend fun fetchTeams(): FanTable?
    suspend fun saveTeam(fan: FanTable?)
    suspend fun updateTeam(fan: FanTable?)
    suspend fun deleteTeam(fan: FanTable?)
}
