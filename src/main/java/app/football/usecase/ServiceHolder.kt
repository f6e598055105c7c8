/*
 * Holds a FootballRepository and exposes it publicly as service.
 */
package app.football.usecase

import app.repositories.FootballRepository

class ServiceHolder(
    val service: FootballRepository
)
