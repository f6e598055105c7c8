/*
 * Holds the mutable state of one app session: configuration, optional guest or fan user, auth,
 * reCAPTCHA client, login config, ISO code and ticket.
 */
package app.football.model

import app.config.Config
import app.config.LoginConfig
import app.model.AuthInfo
import app.model.FanUser
import app.model.GuestUser
import app.model.TicketResend
import com.google.android.recaptcha.RecaptchaClient

/**
 * Every property is var, so holders update one instance in place.
 */
data class AppSession(
    var config: Config,
    var guest: GuestUser?,
    var fan: FanUser?,
    var auth: AuthInfo?,
    var recaptchaClient: RecaptchaClient?,
    var products: LoginConfig?,
    var isoCode: String,
    var ticket: TicketResend?
)
