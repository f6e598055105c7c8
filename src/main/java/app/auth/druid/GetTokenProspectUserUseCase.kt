/*
 * Holds a ProfileRepository, which TokenProspectUserLambda reaches through useCase.repository.
 */
package app.auth.druid

import app.repositories.ProfileRepository

class GetTokenProspectUserUseCase(
    val repository: ProfileRepository
)
