/*
 * Loads the locally stored session through the profile repository and converts it into AuthInfo.
 */
package data.local.profile

import app.mapping8.toAuthTokenFromSession
import app.repositories.ProfileRepository
import app.model.AuthInfo

class GetLocalAuthRepository(private val dao: ProfileRepository) {

    suspend fun get(): AuthInfo? {
        val entity = dao.authLocalDataSource.fetchMatches()
       // Returns null when nothing is stored; the mapper runs only on a present entity.
       return entity?.toAuthTokenFromSession()

    }


}
