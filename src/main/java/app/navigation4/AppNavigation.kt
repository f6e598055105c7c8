/*
 * Turns app-level targets such as page ids, nav bar items, page configs, button targets and urls
 * into route strings and passes them to a NavController. Dispatchers like navigateToNavBarItem,
 * navigateToContentItem, navigateToAction and navigateToButtonAction check a type and forward to
 * lower-level builders. Those builders append ids and flags to a destination's base route with
 * string templates. No state is kept between calls, and each call issues at most one navigate or
 * openUri. External links go through openExternalUrl, which parses the url first and logs instead
 * of opening when parsing fails.
 */
package app.navigation4

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.carousel.state.LayoutType
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.PageCategory
import app.carousel.state.PageConfig
import app.carousel.state.PageTarget
import app.config2.AccessMode
import app.football.model.HeroVariant
import app.football.model.PlayersListCard
import app.news.NewsCardStyle
import app.navigation5.Destination as Route
import app.ui.utils.AuthScreenType
import app.logging.AppLogger
import ui.navigation.NavBarScreenItem
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object AppNavigation {

fun navigateToButtonAction(navController: NavController, buttonAction: PageTarget) {
    // Direct targets open their pageId as a web view url with an empty title. Id targets open a
    // generic page with the top bar shown. Any other target kind does nothing.
    when (buttonAction) {
        is PageTarget.DirectPageTarget -> navigateToWebView(navController, buttonAction.pageId, "",  false)
        is PageTarget.PageIdTarget -> navigateToPage(navController, buttonAction.pageId, true)
        else -> {}
    }
}

// Opens a page, an in-app web view for "_self" targets, or the url externally
fun navigateToAction(
    navController: NavController,
    type: String,
    action: String,
    page: String,
    title: String,
    url: String,
    uri: UriHandler
) {
    // The type check wins over action: a "page" type opens the page even when action is "_self".
    if (type == "page") {
        navigateToPage(navController, page, true)
    } else if (action == "_self") {
        navigateToWebView(navController, url, title, false)
    } else {
        openExternalUrl(navController, uri, url)
    }
}

fun navigateToNavBarItem(navController: NavHostController, navBarScreenItem: NavBarScreenItem) {
    val navBarItem = navBarScreenItem.navBarItem
    // Items with no page config do nothing at all.
    navBarItem.page?.let { pageConfig ->
        when (pageConfig.type) {
            //open link to external screen (webview)
            LayoutType.LINK -> {
                // A null url becomes an empty string, which encodes to an empty string, so
                // navigateToWebView makes no navigation.
                navigateToWebView(
                    navController,
                    pageConfig.url ?: "",
                    navBarItem.name,
                    true
                )
            }

            //redirect to module_config type
            LayoutType.CONTENT -> navigateToContent(
                navController,
                pageConfig.entity,
                pageConfig.id,
                true
            )
            // if pageconfig type is locked then it is actually page_config for comparator
            LayoutType.LOCKED -> navigateToComparison(
                navController,
                pageConfig.subType,
                pageConfig.id,
                null,null,null,null,null,true
            )

            else -> {
                // Other layout types use the item's own route. popUpTo(0) with inclusive removes
                // back stack entries before the push, and launchSingleTop avoids a second copy
                // when the tab is already on top.
                navController.navigate(navBarScreenItem.route) {
                    popUpTo(0) {
                        inclusive = true
                    }

                    launchSingleTop = true
                }
            }
        }
    }
}

fun navigateToTeamCompetition(navController: NavController, from: String, teamId: String,competitionId: String) {
    // Segments are joined with "/?" in the fixed order source, teamId, competitionId and are not
    // encoded, so ids must not contain "/" or "?" or the route pattern will not match.
    navController.navigate(Route.TeamDetailSingleDestination.instance.route + "/?source=$from/?teamId=$teamId/?competitionId=$competitionId")
}

fun navigateToLayout(navController: NavController, layoutType: String, layoutId: String,teamId: String? = null,competitionId: String? = null,from: String? = null, initialPage : String? = null) {
    // Null optional arguments are interpolated as the text "null", so teamId = null gives
    // "/?teamId=null" and every segment is always present.
    val route = Route.LayoutDestination.instance.route + "/?layoutType=$layoutType/?itemId=$layoutId/?teamId=$teamId/?competitionId=$competitionId/?source=$from/?initialTab=$initialPage"
    navController.navigate(route)
}

fun navigateToPage(navController: NavController, pageId: String, showTopBar: Boolean) {
    // For example, pageId "home" with showTopBar true gives "<generic route>/home?true", where the
    // flag is the bare text after "?".
    navController.navigate("${Route.GenericDestination.instance.route}/$pageId?$showTopBar")
}

fun navigateToAccountAction(navController: NavController, accountActionType: String) {
    navController.navigate(Route.AccountActionsUenoDestination.instance.route + "/$accountActionType")
}

fun navigateToContent(navController: NavController, layoutType: String?, itemId: String, fromBottomBar: Boolean) {
    // Only the venue and competition hub categories navigate; a null or any other layoutType
    // leaves the screen unchanged.
    when (layoutType) {
        PageCategory.VENUE.type -> {
            navController.navigate(Route.CalroLioDestination.instance.route + "/?layoutType=$layoutType/?itemId=$itemId")
        }
        PageCategory.COMPETITION_HUB.type -> {
            // isFromNavBar is appended without the "?" prefix used by the other segments, so the
            // route pattern has to expect exactly this form.
            navController.navigate(Route.PeltaRelLayoutDestination.instance.route + "/?layoutType=$layoutType/?itemId=$itemId/isFromNavBar=$fromBottomBar")
        }
        PageCategory.RUGBY_COMPETITION.type -> {
        }

    }
}

fun navigateToComparison(navController: NavController, comparatorType: String?, pageId: String, team1Id: String? = null, team2Id: String? = null, player1Id: String? = null, player2Id: String? = null, competitionId: String? = null, isFromNavBar: Boolean = false) {
    // Absent ids are written as "null", and the segment order comparatorType, pageId,
    // isFromNavBar, teams, players, competition is fixed by this string.
    navController.navigate(
        Route.ComparatorPageDestination.instance.route + "/?comparatorType=$comparatorType" +
            "/?pageId=$pageId/isFromNavBar=$isFromNavBar/?team1Id=$team1Id/?team2Id=$team2Id" +
            "/?player1Id=$player1Id/?player2Id=$player2Id" +
            "/?competitionId=$competitionId"
    )
}

fun navigateToPlayerDefault(navController: NavController, playerId: String, module: Module? = null) {
    navigateToPlayer(navController, playerId, module, null, false)
}

fun navigateToPlayer(
    navController: NavController,
    playerId: String,
    module: Module? = null,
    playerProperties: List<MetadataCollection>? = null,
    isFromNavbar: Boolean,
) {
    // Only the first metadata entry is read, and a non-empty source takes priority over the
    // module's origin. For example, source "x" with a null module ends the route in "/x/null",
    // because listCardDesign is read through safe calls.
    val propertyObj = playerProperties?.firstOrNull()
    if (propertyObj != null && propertyObj.source.isNotEmpty()) {
        val source = propertyObj.source
        navController.navigate("${Route.PlayerDetailDestination.instance.route}/$playerId/$isFromNavbar/$source/${module?.moduleConfig?.listCardDesign}")
    } else {
        // Without a source, MASTER is used only when the preset origin is MASTER. A null module
        // falls to CLIENT with card design A.
        val type = if (module?.preset?.origin== AccessMode.MASTER) AccessMode.MASTER.type else AccessMode.CLIENT.type
        if (module != null) {
            navController.navigate("${Route.PlayerDetailDestination.instance.route}/$playerId/$isFromNavbar/$type/${module.moduleConfig.listCardDesign}")
        } else {
            navController.navigate("${Route.PlayerDetailDestination.instance.route}/$playerId/$isFromNavbar/$type/${PlayersListCard.A}")
        }
    }
}

fun navigateToScreen(navController: NavController, screenName: String?) {
    navController.navigate("${Route.ProfileUnidyDestination.instance.route}/$screenName")
}

fun navigateToMain(navController: NavController) {
    // Uses the same stack-clearing options as a nav bar tab, so earlier entries are popped before
    // main is shown.
    navController.navigate("main") {
        popUpTo(0) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

// Navigate to WebView module
fun navigateToWebView(navController: NavController, url: String, title: String,  isLinkFromNavBar: Boolean = false) {
    // Both url and title are form-encoded, so "/", "?" and "=" inside them cannot split the route
    // segments, and spaces become "+". An empty url encodes to empty and the call is skipped,
    // while an empty title is still accepted.
    val urlEncoded = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
    val navBarTitle = URLEncoder.encode(title, StandardCharsets.UTF_8.toString())
    if (urlEncoded.isNotEmpty()) {
        navController.navigate("${Route.WebViewModuleDestination.instance.route}/?url=$urlEncoded/?title=$navBarTitle/?isLinkFromNavbar=$isLinkFromNavBar")
    }
}

fun navigateToVideo(navController: NavController, videoId:String) {
    navController.navigate("${Route.VideoDestination.instance.route}/?videoId=$videoId")
}

fun navigateToUserPredictions(navController: NavController) {
    navController.navigate("userPredictions")
}

fun navigateToNotifications(navController: NavController) {
    navController.navigate("notifications")
}

fun navigateToProfile(navController: NavController) {
    navController.navigate("profile")
}

fun navigateToPrivacyPolicy(navController: NavController) {
    navController.navigate("privacyPolicy")
}

fun navigateToContentItem(navController: NavController, pageConfig: PageConfig?, title: String) {
        pageConfig?.let { config ->
            with(pageConfig) {
                // Unlike the nav bar path, links here are not flagged as from the nav bar and
                // locked pages pass only pageId. Unknown types open a generic page rather than a
                // route.
                when (config.type) {
                    LayoutType.LINK -> {
                        navigateToWebView(
                            navController,
                            url ?: "",
                            title
                        )
                    }
                    LayoutType.CONTENT -> {
                        // The subType switch has only an else branch, so every content subType
                        // goes to navigateToContent with fromBottomBar false.
                        when (config.subType) {
                            else -> {
                                navigateToContent(navController, entity, id, false)
                            }
                        }
                    }
                    LayoutType.LOCKED -> {
                        navigateToComparison(
                            navController,
                            pageConfig.subType,
                            pageConfig.id
                        )
                    }
                    else -> {
                        navigateToPage(
                            navController,
                            pageConfig.id,
                            true
                        )
                    }
                }
            }
        }
}

fun navigateToDeleteAccount(navController: NavController, isDeleteAccount: Boolean?, isRegisterClick: Boolean?) {
    // Both nullable flags are written as text, so a null becomes "null".
    navController.navigate( "${Route.LoginDruidDestination.instance.route}/isDeleteAccount=$isDeleteAccount/isRegisterClick=$isRegisterClick")
}


fun navigateToDestination(navController: NavController, destination: AuthScreenType) {
    val destinationType = destination.type
    navController.navigate(
        "${Route.DranoLinWebViewDestination.instance.route}/$destinationType"
    )
}


fun navigateToGallery(
    navController: NavController,
    galleryId:String) {
    navController.navigate("${Route.GalleryDetailDestination.instance.route}/?galleryId=$galleryId")
}



fun navigateToStatus(navController: NavController, isRegistered: Boolean = false) {
    // The first path flag is always false. SingleTopBarOptions stops a repeat call from stacking a
    // second consents screen on top of the first.
    navController.navigate(
        "${Route.ConsentsProfileDestination.instance.route}/false/$isRegistered",
        SingleTopBarOptions
    )
}


fun navigateToFilter(navController: NavController, selectedFilter: String?){
    // A null filter leaves a trailing "?null". When "profile" is on the back stack, it and
    // everything above it are popped first, so back skips the profile.
    navController.navigate("${Route.RalriVelDestination.instance.route}/?$selectedFilter") {
        popUpTo("profile") { inclusive = true }
    }
}


fun navigateToOnBoarding(navController: NavController) {
    navController.navigate("onBoarding")
}



fun openExternalUrl(navController: NavController,
                    uriHandler: UriHandler,
                    url: String) {
    // Validate and sanitize the URL before opening
    try {
        // URL() rejects unknown protocols, and toURI() rejects text that URL accepts but URI does
        // not, such as spaces. Either failure is logged and nothing opens. toExternalForm rebuilds
        // the string from the parsed parts.
        val sanitizedUrl = URL(url)
        sanitizedUrl.toURI() // This will throw URISyntaxException for invalid URLs
        val safeUrlString = sanitizedUrl.toExternalForm()
        uriHandler.openUri(safeUrlString)
    } catch (e: MalformedURLException) {
        AppLogger.recordException(e)
    } catch (e: Exception) {
        AppLogger.recordException(e)
    }
}

fun navigateToNews(
    navController: NavController,
    newsId: String,
    payload: String?,
) {
    // Hero variant keys A and B map to the first key of the matching news card style. Any other
    // payload, including null, passes through unchanged, so null shows up as "variant=null".
    val cardStyle =
        when (payload) {
            HeroVariant.A.key -> NewsCardStyle.A.getKeyList().get(0)
            HeroVariant.B.key -> NewsCardStyle.B.getKeyList().get(0)
            else -> {
                payload
            }
        }
    navController.navigate("${Route.NewsDestination.instance.route}/?newsId=$newsId/?variant=$cardStyle")
}
}
