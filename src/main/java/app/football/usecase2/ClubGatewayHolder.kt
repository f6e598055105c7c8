package app.football.usecase2

import app.repositories.ClubsRepository

/**
 * Only holds a ClubsRepository reference and adds no behaviour of its own.
 */
class ClubGatewayHolder(
    val gateway: ClubsRepository
)
