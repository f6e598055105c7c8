/*
 * Holds a ClubsRepository as its only state and declares no behaviour of its own.
 */
package app.football.usecase2

import app.repositories.ClubsRepository

class SessionModeHolder(
    val gateway: ClubsRepository
)
