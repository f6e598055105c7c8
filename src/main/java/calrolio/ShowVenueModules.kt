/*
 * Renders one venue page module according to its type and wires its clicks to app navigation.
 * Header and content modules need stadium data; when it is null they draw nothing and report
 * ScreenState.Ready through the callback instead. The FAQ module also needs stadium data but
 * reports nothing without it. The related news, gallery and video sliders always draw, using an
 * empty stadium id when stadium is null, and receive the callback to report their own state.
 * Navigation clicks are skipped when navController is null, and unlisted module types render
 * nothing.
 */
package calrolio

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.gallery.related.RelatedGalleriesHorizontalSlider
import app.navigation4.AppNavigation
import app.relatedvideos.RelatedVideosHorizontalSlider
import app.theme.videos.ProvideHighlightVideoItemColor
import app.stadium.model.StadiumData
import faqs.FAQScreen
import relatednews.RelatedNewsHorizontalSlider
import stadium.StadiumBody
import stadium.StadiumHeader
import ui.state.ScreenState
import ui.theme.Theme

@Composable
fun ShowVenueModules(
    navController: NavController? = null,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    stadium: StadiumData? = null
) {
    // These are read here because composition locals can only be read during composition, not
    // inside the click lambdas below that use them.
    val uri = LocalUriHandler.current
    val context = LocalContext.current

    when (module.moduleType) {
        ModuleType.MODULE_VENUE_HEADER -> {
            // Handle venue header

            stadium?.let {
                StadiumHeader(
                    stadiumData = stadium
                ) { url ->
                    if (url.isNotEmpty()) {
                        // An empty URL is dropped before this point, and a null navController also
                        // drops the click.
                        navController?.let {
                            AppNavigation.openExternalUrl(
                                navController = navController,
                                uriHandler = uri,
                                url = url
                            )
                        }
                    }
                }
            } ?: run {
                isErrorOrEmptyModule(ScreenState.Ready)
            }
        }
        ModuleType.MODULE_VENUE_CONTENT -> {
            stadium?.let {
                StadiumBody(
                    stadiumData = stadium,
                    onServicesClick = { service ->
                        navController?.let {
                            // Each service carries its destination in page: type and target pick
                            // the route, and page, title and url are passed as arguments along
                            // with the uri handler.
                            AppNavigation.navigateToAction(
                                navController = navController,
                                type = service.page.type,
                                action = service.page.target,
                                page = service.page.page,
                                title = service.title,
                                url = service.page.url,
                                uri = uri
                            )
                        }
                    },
                    onSoltaNexClick = { service ->
                        navController?.let {
                            // Uses the same field mapping as onServicesClick.
                            AppNavigation.navigateToAction(
                                    navController = navController,
                                    type = service.page.type,
                                    action = service.page.target,
                                    page = service.page.page,
                                    title = service.title,
                                    url = service.page.url,
                                    uri = uri
                                )
                        }
                    },
                    onSpecialEventClick = { specialEvent ->
                        navController?.let {
                            AppNavigation.navigateToAction(
                                navController = navController,
                                type = specialEvent.page.type,
                                action = specialEvent.page.target,
                                page = specialEvent.page.page,
                                title = specialEvent.title,
                                url = specialEvent.page.url,
                                uri = uri
                            )
                        }
                    },
                    onGalleryClick = { id ->
                        navController?.let {
                            // orEmpty turns a null id into an empty string before navigating.
                            AppNavigation.navigateToGallery(
                                navController = navController,
                                galleryId = id.orEmpty(),
                            )
                        }
                    },
                    onCTAClick = { ticketCTA ->
                        navController?.let {
                            // Ticket CTAs read their destination from appPage rather than page and
                            // pass an empty title.
                            AppNavigation.navigateToAction(
                                navController = navController,
                                type = ticketCTA.appPage.type,
                                action = ticketCTA.appPage.target,
                                page = ticketCTA.appPage.page,
                                title = "",
                                url = ticketCTA.appPage.url,
                                uri = uri
                            )
                        }
                    },
                    onClickDocumentationItem = { document ->
                        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(document.url))
                        try {
                            // Opened through the system with ACTION_VIEW rather than the nav
                            // controller, so this click works even when navController is null.
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app can open this link, so it is ignored.
                        }
                    },
                    onClickKnowMore = { stadiumData ->
                        navController?.let {
                            // Passes an empty title, and the destination comes from the clicked
                            // stadium data's own page.
                            AppNavigation.navigateToAction(
                                navController = navController,
                                type = stadiumData.page.type,
                                action = stadiumData.page.target,
                                page = stadiumData.page.page,
                                title = "",
                                url = stadiumData.page.url,
                                uri = uri
                            )
                        }
                    }
                )
            } ?: run {
                isErrorOrEmptyModule(ScreenState.Ready)
            }

        }
        ModuleType.MODULE_FAQS -> {
            stadium?.let {
                // Receives the callback directly, so FAQScreen reports its own state. With no
                // stadium, nothing is drawn and nothing is reported.
                FAQScreen(
                    stadiumId = stadium.id,
                    isErrorOrEmptyModule = isErrorOrEmptyModule
                )
            }

        }
        ModuleType.MODULE_RELATED_NEWS -> {
            // With no stadium, the slider still draws and gets an empty id instead of being
            // skipped.
            RelatedNewsHorizontalSlider(
                stadiumId = stadium?.id ?: "",
                module = module,
                onNewsClick = { id ->
                    navController?.let { nav ->
                        AppNavigation.navigateToNews(
                            navController = nav,
                            newsId = id,
                            payload = null
                        )
                    }

                },
                isErrorOrEmptyModule = isErrorOrEmptyModule
            )
        }
        ModuleType.MODULE_RELATED_GALLERY -> {
            // Here the clicked id is passed as it is, without the orEmpty used for the body's
            // gallery click.
            RelatedGalleriesHorizontalSlider(
                stadiumId = stadium?.id ?: "",
                module = module,
                onGalleryClick = { id ->
                    navController?.let {
                        AppNavigation.navigateToGallery(
                            navController = navController,
                            galleryId = id,
                        )
                    }
                },
                isErrorOrEmptyModule = isErrorOrEmptyModule
            )
        }
        ModuleType.MODULE_RELATED_VIDEO -> {
            // The arguments are positional here: the stadium id, then the module used as the
            // title.
            // The video cards read their colours from the highlight provider, as on the other pages' video modules.
            ProvideHighlightVideoItemColor(Theme.colorsOverrides) {
                RelatedVideosHorizontalSlider(
                    stadium?.id?: "",
                    module,
                    onVideoClick = { id ->
                        navController?.let {
                            // Video clicks navigate by video id only; no title or page is passed.
                            AppNavigation.navigateToVideo(
                                navController = navController,
                                videoId = id,
                            )
                        }

                    },
                    isErrorOrEmptyModule = isErrorOrEmptyModule
                )
            }
        }
        else -> {
        }
    }
}
