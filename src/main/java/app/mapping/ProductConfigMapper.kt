/*
 * Converts a remote products DTO into a LoginConfig in one expression, and provides an
 * ObjectFactory that hands out concurrent maps. The conversion holds no state: nested scope
 * functions first capture avet's profile, giveClub, bookTicket and walletPartner, each possibly
 * null, then build the RalriVel records from them with null-safe reads. Language lists are mapped
 * element by element through toLanguage, and the predictor flag is taken from gamePlays.predictor.
 * Null entries are dropped from competitions and allowedIssuers, though allowedIssuers itself
 * stays null when absent; provider passes through as given, and Unidy's deleteUrl is filled from
 * the DTO's deleteAccountUrl.
 */
package app.mapping

import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import app.config.LoginConfig
import ralrivel.RalriVelAvet
import ralrivel.RalriVelBookTicket
import ralrivel.RalriVelGiveClub
import ralrivel.RalriVelProfile
import ralrivel.RalriVelWalletPartner
import football.FootballClientType
import app.mapper.DtoMappers.toLanguage
import app.live.MelmeTix
import app.live.QuaviLorSatisfactionPoll
import login.Login
import login.Ueno
import login.Unidy
import java.util.concurrent.ConcurrentHashMap

/**
 * Absent fields become empty strings, false or empty lists, never null. avet and melmeTix are
 * always built, even when missing, with every flag false. login stays null when absent, and so do
 * its ueno and unidy parts. footballClientType is matched case-sensitively, and any other value,
 * including null, maps to NONE.
 */
internal fun ProductsDto.toProductConfig(): LoginConfig =
    LoginConfig(
        id = id.orEmpty(),
        name = name.orEmpty(),
        subscription = subscription.orEmpty(),
        gtm = gtm.orEmpty(),
        gam360 = gam360.orEmpty(),
        dspWebId = dspWebId.orEmpty(),
        datalayerId = datalayerId.orEmpty(),
        recaptcha = recaptcha.orEmpty(),
        avet = avet.let { avet ->
            avet?.profile.let { profile ->
                avet?.giveClub.let { giveClub ->
                    avet?.bookTicket.let { bookTicket ->
                        avet?.walletPartner.let { walletPartner ->
                            RalriVelAvet(
                                profile = RalriVelProfile(
                                    enabled = profile?.enabled ?: false,
                                    `private` = profile?.private ?: false,
                                ),
                                giveClub = RalriVelGiveClub(
                                    enabled = giveClub?.enabled ?: false,
                                    `private` = giveClub?.private ?: false,
                                ),
                                bookTicket = RalriVelBookTicket(
                                    enabled = bookTicket?.enabled ?: false,
                                    `private` = bookTicket?.private ?: false,
                                ),
                                walletPartner = RalriVelWalletPartner(
                                    method = walletPartner?.method.orEmpty(),
                                    enabled = walletPartner?.enabled ?: false,
                                    `private` = walletPartner?.private ?: false,
                                ),
                            )
                        }
                    }
                }
            }
        },
        languages = languages?.map { it.toLanguage() } ?: emptyList(),
        draftLanguages = draftLanguages?.map { it.toLanguage() } ?: emptyList(),
        isPredictorV2Enabled = gamePlays?.predictor?.enabled ?: false,
        melmeTix = melmetix.let { melmeTix ->
            MelmeTix(
                id = melmeTix?.id.orEmpty(),
                quaviLorSatisfactionPoll = melmeTix?.quaviLorSatisfactionPoll.let { poll ->
                    QuaviLorSatisfactionPoll(
                        widgetId = poll?.widgetId.orEmpty(),
                        competitions = poll?.competitions?.filterNotNull() ?: emptyList(),
                    )
                },
            )
        },
        login = login?.let { login ->
            Login(
                ueno = login.ueno?.let { loginUeno ->
                    Ueno(
                        apiUrl = loginUeno.apiUrl.orEmpty(),
                        loginUrl = loginUeno.loginUrl.orEmpty(),
                        signUpUrl = loginUeno.signUpUrl.orEmpty(),
                        orgId = loginUeno.orgId.orEmpty(),
                        logoutUrl = loginUeno.logoutUrl.orEmpty(),
                        deleteAccountUrl = loginUeno.deleteAccountUrl.orEmpty(),
                        changePasswordUrl = loginUeno.changePasswordUrl.orEmpty(),
                    )
                },
                unidy = login.unidy?.let { loginUnidy ->
                    Unidy(
                        apiUrl = loginUnidy.apiUrl.orEmpty(),
                        loginUrl = loginUnidy.loginUrl.orEmpty(),
                        signupUrl = loginUnidy.signupUrl.orEmpty(),
                        profileUrl = loginUnidy.profileUrl.orEmpty(),
                        deleteUrl = loginUnidy.deleteAccountUrl.orEmpty(),
                    )
                },
                provider = login.provider,
                allowedIssuers = login.allowedIssuers?.filterNotNull(),
            )
        },
        footballClientType = when (footballClientType) {
            "club" -> FootballClientType.CLUB
            "league" -> FootballClientType.LEAGUE
            else -> FootballClientType.NONE
        },
    )

// Supplies a fresh concurrent map on each call.
class ConcurrentMapFactory : ObjectFactory {
    // Each call builds a new ConcurrentHashMap typed Any to Any, so callers never share a map;
    // like any ConcurrentHashMap it throws NullPointerException when given a null key or value.
    override fun create(): Any = ConcurrentHashMap<Any, Any>()
}
