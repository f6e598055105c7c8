package app.dsp

import app.football.model.AppSession
import app.repositories.ProfileRepository

/**
 * Groups the session and profile repository for PostFanMeAvatarContinuation.
 */
class PostFanMeAvatarDeps(
    val repository: AppSession,
    val api: ProfileRepository,
)
