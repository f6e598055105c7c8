/*
 * Declares a repository holding the miscellaneous API and the shared config; its body adds no
 * members.
 */
package app.repositories

import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import app.config2.RepositoryConfig

internal class MiscellaneousRepository2(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : BaseRepository(config)
