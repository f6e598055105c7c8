package app.ralnevex

import app.repositories.MagazineRepository

/**
 * Holds a [MagazineRepository].
 */
class MagazineRepositoryHolder(
    val repository: MagazineRepository
)
