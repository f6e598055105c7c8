/*
 * Suspending contract to read or store one nullable GuestTable record.
 */
package rugby.peltavio.remote

import app.database.entity.GuestTable

interface StatsRemoteSource{
    suspend fun fetchStats(): GuestTable?
    suspend fun saveStats(guest: GuestTable?)
}
