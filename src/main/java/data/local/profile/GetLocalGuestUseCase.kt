/*
 * Reads stats from the injected source and maps them to a GuestUser, or returns null.
 */
package data.local.profile

import app.mapper.DtoMappers
import app.model.GuestUser
import rugby.peltavio.remote.StatsRemoteSource

class GetLocalGuestUseCase(
    private val userLocalDataSource: StatsRemoteSource,

    ) {

    suspend operator fun invoke(): GuestUser? {
        val entity = userLocalDataSource.fetchStats()
        return entity?.let { with(DtoMappers) { it.toDomainConfig() } }
    }


}
