/*
 * Reads the single guest record, creating a default one on first read, and forwards each non-null
 * record it reads or saves to the callback.
 */
package app.local.datasource

import app.data.GuestDao
import app.database.entity.GuestTable
import app.di2.SetBlockMapperLambda
import rugby.peltavio.remote.StatsRemoteSource

class GuestLocalDataSourceImpl(
    private val guestTableDao: GuestDao,
    private val sessionCallback: SetBlockMapperLambda,
) : StatsRemoteSource {
    override suspend fun fetchStats(): GuestTable? {
        var allGuests = guestTableDao.getAllGuests()
        if (allGuests == null) {
            // No guest stored yet: insert one with default values and read it back
            guestTableDao.insertGuest(GuestTable())
            allGuests = guestTableDao.getAllGuests()
        }
        // If the DAO still returns null after the insert, the callback is skipped and null is
        // returned.
        if(allGuests != null) {
            sessionCallback(allGuests)
        }
        return allGuests
    }

    override suspend fun saveStats(stats: GuestTable?) {
        guestTableDao.updateGuest(stats)
        // The DAO update runs even for null, but the callback only gets non-null values.
        stats?.let { sessionCallback(it) }
    }
}
