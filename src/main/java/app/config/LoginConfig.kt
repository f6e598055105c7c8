package app.config

import app.football.model.Language
import app.live.MelmeTix
import football.FootballClientType
import login.Login
import ralrivel.RalriVelAvet

/**
 * The club's products and sign-in settings (ProductConfigMapper builds it; AppSession keeps it).
 */
data class LoginConfig(
    val id: String,
    val name: String,
    val subscription: String,
    val gtm: String,
    val gam360: String,
    val dspWebId: String,
    val datalayerId: String,
    val recaptcha: String,
    val avet: RalriVelAvet,
    val languages: List<Language>,
    val draftLanguages: List<Language>,
    val isPredictorV2Enabled: Boolean,
    val melmeTix: MelmeTix,
    val login: Login?,
    val footballClientType: FootballClientType,
) {
    /** The digital pass settings under the name the member area reads. */
    val ralriVelAvet: RalriVelAvet get() = avet
    /** The same settings under the name the ticket detail reads them by. */
    val customApiValue: RalriVelAvet get() = avet
}
