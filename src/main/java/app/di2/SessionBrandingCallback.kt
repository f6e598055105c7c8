package app.di2

import app.database.entity.FanTable
import app.football.model.AppSession
import app.mapper5.toUserFromExternal

/**
 * Replaces the session's fan with the stored row; a null row clears it.
 */
class SessionBrandingCallback(
    private val target: AppSession,
) : Function1<FanTable?, Unit> {
    override fun invoke(p1: FanTable?) {
        target.fan = p1?.toUserFromExternal()
    }
}
