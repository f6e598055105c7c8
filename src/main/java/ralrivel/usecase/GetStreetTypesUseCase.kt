/*
 * Reads street types on the IO dispatcher and maps them to domain objects. Nothing is caught here,
 * so failures reach the caller.
 */
package ralrivel.usecase

import app.ralrivel.model.StreetType
import app.ralrivel.model.StreetTypeList
import app.football.model.AppSession
import app.repositories.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStreetTypesUseCase(
    private val sessionStore: AppSession,
    private val dataSource: ProfileRepository
) {
    suspend operator fun invoke(): StreetTypeList {
        val authToken = sessionStore.auth?.authToken ?: ""

        val dto = withContext(Dispatchers.IO) {
            dataSource.getStreetTypeList(authToken)
        }

        // A null total becomes 0, null data becomes an empty list, and a null id or name becomes
        // an empty string.
        return StreetTypeList(
            total    = dto.total ?: 0,
            data = dto.data?.map { StreetType(it.id.orEmpty(), it.name.orEmpty()) } ?: emptyList()
        )
    }
}
