package app.di2

import app.database.entity.AuthInfoTable
import app.football.model.AppSession
import app.mapping8.toAuthTokenFromSession

/**
 * Replaces the session's auth with the stored row; a null row clears it.
 */
class SessionUserCallback(
    private val target: AppSession,
) : Function1<AuthInfoTable?, Unit> {
    override fun invoke(p1: AuthInfoTable?) {
        target.auth = p1?.toAuthTokenFromSession()
    }
}
