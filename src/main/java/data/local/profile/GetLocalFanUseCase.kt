/*
 * Loads the locally stored fan record and maps it into a FanUser.
 */
package data.local.profile

import app.mapper5.toUserFromExternal
import app.model.FanUser
import app.repositories.ProfileRepository

class GetLocalFanUseCase(private val dao: ProfileRepository) {

    suspend fun get(): FanUser? {
        val entity = dao.fanLocalDataSource.fetchTeams()
        // Null when no record exists.
        return entity?.toUserFromExternal()
    }

}
