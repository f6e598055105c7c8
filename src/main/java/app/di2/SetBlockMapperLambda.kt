package app.di2

import app.database.entity.GuestTable
import app.football.model.AppSession
import app.mapper.DtoMappers

/**
 * Replaces the session's guest with the row mapped through DtoMappers.toDomainConfig.
 */
class SetBlockMapperLambda(
    private val target: AppSession,
) : Function1<GuestTable, Unit> {
    override fun invoke(p1: GuestTable) {
        target.guest = with(DtoMappers) { p1.toDomainConfig() }
    }
}
