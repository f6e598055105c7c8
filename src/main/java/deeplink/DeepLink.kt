/*
 * Turns an incoming Uri into a DeepLink by matching its last path segment to a LinkType string and
 * reading that type's query parameters. Each branch of fromUri fills only the fields its type
 * uses; lineups must sit under a games segment, and anything unmatched becomes an app-universal
 * link carrying the full Uri.
 */
package deeplink

import android.net.Uri
import app.mapper5.randomAlphanumeric
import app.logging.AppLogger

/**
 * Every field defaults to null; which ones are set depends on linkType, for example OAUTH carries
 * only the two tokens.
 */
class DeepLink(val id: String? = null,
               val hash: String? = null,
               val team: String? = null,
               val linkType: LinkType? = null,
               val label: String? = null,
               val url: String? = null,
               val accessToken: String? = null,
               val refreshToken: String? = null) {

    /**
     * type is the segment text fromUri matches; INCORRECT and APP_UNIVERSAL_LINKS are only set by
     * fallback branches.
     */
    enum class LinkType(private val type: String) {

        PREVIEW("preview"), GAMES("games"), VIDEOS("videos"), PAGE("page"), LINK("link"),
        PREDICTIONS("predictions"), NEWS("news"), APP_UNIVERSAL_LINKS("appUniversalLinks"), LINEUPS("lineups"),
        INCORRECT("incorrect"), GALLERIES("galleries"), OAUTH("oauth"), LOGIN("login");

        fun getType(): String {
            return type
        }
    }

    enum class PreviewType(private val type: String) {
        PAGE("page"), NEWS("news");

        fun getType(): String {
            return type
        }
    }

    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): DeepLink {
            AppLogger.instance.log("MainActivity createHandlerLinkPreview ${uri.lastPathSegment}")

            // Example: /x/news?id=5 gives NEWS with id 5, while an empty path has a null last
            // segment and falls to else.
            return when (uri.lastPathSegment) {
                LinkType.PREVIEW.getType() -> {
                    // The preview's kind from the type parameter is stored as raw text in label.
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"),
                            label = uri.getQueryParameter("type"),
                            linkType = LinkType.PREVIEW)
                }

                LinkType.GAMES.getType() -> {
                    // The fourth positional argument is linkType; team is read only here and for
                    // lineups.
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), uri.getQueryParameter("team"), LinkType.GAMES)
                }

                LinkType.VIDEOS.getType() -> {
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), linkType = LinkType.VIDEOS)
                }

                LinkType.LINK.getType() -> {
                    DeepLink(hash = uri.getQueryParameter("hash"), url = uri.getQueryParameter("url"), linkType = LinkType.LINK)
                }

                LinkType.PAGE.getType() -> {
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), linkType = LinkType.PAGE)
                }

                LinkType.PREDICTIONS.getType() -> {
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), linkType = LinkType.PREDICTIONS)
                }

                LinkType.NEWS.getType() -> {
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), linkType = LinkType.NEWS)
                }

                LinkType.LINEUPS.getType() -> {
                    // The segment before lineups must be games: /games/lineups passes, while
                    // /lineups and /news/lineups do not.
                    if (uri.pathSegments.size > 1 && uri.pathSegments[uri.pathSegments.size - 2] == LinkType.GAMES.getType())
                        DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), uri.getQueryParameter("team"), LinkType.LINEUPS)
                    else {
                        // Rejected lineups links keep the id and the full Uri text under
                        // INCORRECT.
                        DeepLink(id = uri.getQueryParameter("id"), url = uri.toString(),
                                linkType = LinkType.INCORRECT
                        )
                    }
                }

                LinkType.GALLERIES.getType() -> {
                    DeepLink(uri.getQueryParameter("id"), uri.getQueryParameter("hash"), linkType = LinkType.GALLERIES)
                }

                LinkType.OAUTH.getType() -> {
                    // Either token is null when its parameter is absent.
                    DeepLink(accessToken = uri.getQueryParameter("access_token"),
                            refreshToken = uri.getQueryParameter("refresh_token"), linkType = LinkType.OAUTH)
                }

                LinkType.LOGIN.getType() -> {
                    DeepLink(linkType = LinkType.LOGIN)
                }

                else -> {
                    // Unmatched segments keep the full Uri text plus an id from
                    // randomAlphanumeric(16).
                    DeepLink(id = randomAlphanumeric(16), url = uri.toString(),
                            linkType = LinkType.APP_UNIVERSAL_LINKS
                    )
                }
            }
        }
    }
}
