/*
 * Composes the "More" menu screen: a top bar, logo, menu entries, an optional debug block, a row
 * of social icons with a language selector, sponsors and a version footer. drawMoreScreen reads
 * its data from MoreViewModel and calls the other composables here in a fixed order. Most rows are
 * drawn through drawMenuItem, which records a MORE_MENU "cta" telemetry event before running the
 * row's own click action. The language sheet is driven by a saveable flag together with the modal
 * sheet state. The debug log upload writes reportUploadState from its storage callbacks, and the
 * result snackbar writes null back on dismiss.
 */
package app.ui.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.storage.FirebaseStorage
import com.weldaria.maker.common.R
import com.weldaria.maker.ui.onetrust.OTBannerPreferencesActivity
import app.config.Config as AppConfig
import app.config.MoreScreenConfig
import ui.topappbar.BackTopBar
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import app.login2.LoginManager
import app.login2.NavRoute as MoreMenuOption
import app.football.model.Language
import app.football.model.SocialNetwork
import navigation2.NavBarItem
import app.carousel.state.LayoutType as DestinationType
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.pickReadableTextColor
import app.ui.utils.IconUtils.getIconResourceId as drawableId
import app.ui.utils.IconUtils.getIconResourceIdOrNull as findDrawableId
import app.ui.action.ActionContent as TopBarElement
import app.either.Either
import app.mappers.DtoMappers.emptyPageConfig as emptyDestination
import analytics.ScreenEvent as ActionEventBuilder
import config.TelemetryScreen as Section
import analytics.ScreenRouteMapper as ScreenEventBuilder
import app.snackbar.SnackbarType
import analytics.AnalyticsTracker as Telemetry
import app.navigation4.toHexString
import app.navigation4.AppNavigation.navigateToContentItem as navigateTo
import ui.theme.Theme
import app.navigation4.AppNavigation.navigateToStatus as navigateToConsents
import app.navigation4.AppNavigation.navigateToUserPredictions as navigateToMyPredictions
import app.navigation4.AppNavigation.navigateToNotifications
import app.navigation4.AppNavigation.navigateToPrivacyPolicy
import app.navigation4.AppNavigation.openExternalUrl as openUrl

/**
 * Draws one tappable social network icon tinted with the social icon colour, and tracks the tap
 * before running onClick.
 */
@Composable
fun drawSocialNetworkIcon(socialNetwork: SocialNetwork, telemetry: Telemetry, onClick: () -> Unit) {
    Image(
        painter = painterResource(
            if (socialNetwork.type == "twitter" || socialNetwork.type == "x") drawableId(
                "x",
                Theme.assets.iconSet
            )
            else {
                findDrawableId(socialNetwork.type, Theme.assets.iconSet)
                    ?: drawableId("link", Theme.assets.iconSet)
            }
        ),
        contentDescription = socialNetwork.name,
        modifier = Modifier
            .padding(start = 30.dp)
            .clickable {
                // The telemetry label is the network's name, or "n/a" when the name is empty, so
                // an event is sent even for unnamed entries.
                val hierarchy =
                    ScreenEventBuilder(Section.MORE_MENU).buildHierarchy("", "")
                telemetry.track(
                    hierarchy, ActionEventBuilder(
                        Section.MORE_MENU, "cta",
                        socialNetwork.name.ifEmpty { "n/a" }
                    ).build()
                )
                // onClick runs after track, so the event is queued before the caller opens the
                // external URL.
                onClick()
            },
        colorFilter = ColorFilter.tint(
            Theme.colors.social.icon
        )
    )
}

/**
 * Builds the whole More screen top to bottom inside one vertically scrolling Column. Tapping the
 * language label opens a bottom sheet, and the result of the debug report upload is shown in a
 * snackbar after the column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawMoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    telemetry: Telemetry,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    loginManager: LoginManager,
    tryGetLoginUrl: () -> Unit
) {
    // vmState is the app configuration. It supplies the logo URL, the moreScreen switches and the
    // debug and mock fields used below.
    val vmState = viewModel.appData.config
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val clipboardManager = LocalClipboardManager.current
    // Keyed on Unit, so the screen-view event is sent once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        telemetry.track(
            ScreenEventBuilder(Section.MORE_MENU).buildScreenView(),
            null
        )
    }
    // rememberSaveable keeps the sheet open across configuration changes such as rotation.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    if (showBottomSheet) {
        // The sheet reports its own visibility through the callback, so closing it sets the flag
        // back to false and removes it from composition.
        LanguagesModalBottomSheet(viewModel, navController, sheetState) { visible ->
            showBottomSheet = visible
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top
    ) {
        // A Left result of the view model's last action shows the generic error snackbar. A Right
        // result shows nothing.
        when (viewModel.actionState.value.result) {
            is Either.Right -> {}
            is Either.Left -> {
                ShowSnackBarMessage(snackbarHostState, stringResource(R.string.error_empty_text))
            }
        }

        // Top bar actions come from getTopBarElements, so search and login icons follow the
        // moreScreen configuration and the login state.
        BackTopBar(
            "",
            false,
            getTopBarElements(
                navController,
                viewModel,
                vmState.moreScreen,
                loginManager
            ),
            onBack = {}
        )
        Spacer(Modifier.padding(vertical = 27.dp))
        // A missing logoUrl becomes an empty URL string, and the loader is given
        // placeholderImage().
        ImageLoaderUtils.loadGifImage(
            url = vmState.logoUrl ?: "",
            modifier = Modifier
                .height(42.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
            placeholder = placeholderImage(),
        )
        Spacer(Modifier.padding(vertical = 27.dp))
        // Section order: login entry, configured menu items and predictions first, then items from
        // the login provider, then the mock page entry, then a divider.
        showItemsMore(viewModel, navController, context, vmState, loginManager, telemetry, tryGetLoginUrl)
        drawSpecificItemsByLoginType(navController, telemetry, loginManager, vmState)
        drawShowItemMockPage(viewModel, navController, telemetry)
        HorizontalDivider(
            modifier = Modifier.padding(Theme.spacings.sectionPadding),
            thickness = 1.dp,
            color = Theme.colors.divider.primary
        )
        val appData = viewModel.appData
        // Debug tools appear only when this version is listed in the configuration
        val isDebugMode = appData.config.debugVersions.firstOrNull { it == "2.18.0" } != null
        if (isDebugMode) {
            Column(modifier = Modifier.clickable {
                // Tapping this block copies the user id to the clipboard. A missing user copies an
                // empty string.
                clipboardManager.setText(
                    AnnotatedString(viewModel.appData.user?.id ?: "")
                )
            }) {
                Text(
                    text = appData.user?.id ?: "",
                    modifier = Modifier.padding(horizontal = 14.dp),
                    color = Theme.colors.text.primary,
                    style = Theme.typography.title
                )
                // This debug row is given a MY_PREDICTIONS destination type, so its telemetry
                // label is taken from the destination name rather than from the send title. Its
                // click uploads a log instead of navigating.
                drawMenuItem(
                    navBarItem = NavBarItem(
                        stringResource(R.string.send_button),
                        "chevron_right",
                        destinationOf(DestinationType.MY_PREDICTIONS, "MY_PREDICTIONS"),
                        null
                    ),
                    telemetry = telemetry
                ) {
                    // Uploads the local log file named after the user id
                    val userId = viewModel.appData.user?.id ?: ""
                    // The remote path embeds the uppercased user id. With no user, both the remote
                    // folder name and the local file name use an empty id.
                    val logReference = FirebaseStorage.getInstance().reference
                        .child("com.belravel.lfp.get/logs/and_" + userId.uppercase() + "/log.txt")
                    // The local file is read from the app's private files directory. Success
                    // writes true and failure writes false to reportUploadState, which drives the
                    // snackbar after the column.
                    logReference.putFile(Uri.fromFile(File(context.filesDir, userId)))
                        .addOnSuccessListener { viewModel.reportUploadState.value = true }
                        .addOnFailureListener { viewModel.reportUploadState.value = false }
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(Theme.spacings.sectionPadding),
                thickness = 1.dp,
                color = Theme.colors.divider.primary
            )
        }
        // The bottom row splits its width 0.85 to 0.15 between the social icons (or a spacer) and
        // the language selector.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
                .padding(bottom = 30.dp)
        )
        {
            // When social networks are disabled, a Spacer with the same weight and padding takes
            // their place, so the selector keeps its position at the end of the row.
            if (vmState.moreScreen.socialNetworksEnabled) {
                // Only a Right result with a non-null list draws icons. A Left result, or a null
                // list, leaves the social area empty.
                when (val socialNetwork = viewModel.socialNetworksState.value.socialNetworks) {
                    is Either.Right -> {
                        socialNetwork.value?.let { socialNetworks ->
                            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
                            LazyRow(
                                modifier = Modifier
                                    .weight(0.85f)
                                    .padding(end = Theme.spacings.rowEndPadding)
                            ) {
                                items(socialNetworks) {
                                    drawSocialNetworkIcon(it, telemetry) {
                                        // Each icon opens its network's URL through openUrl, with
                                        // the nav controller and URI handler of this screen.
                                        openUrl(navController, uriHandler, it.url)
                                    }
                                }
                            }
                        }
                    }

                    is Either.Left -> {}
                }

            } else {
                Spacer(
                    modifier = Modifier
                        .weight(0.85f)
                        .padding(end = Theme.spacings.rowEndPadding)
                )
            }

            Row(
                modifier = Modifier
                    .weight(0.15f)
                    .padding(end = Theme.spacings.sectionPadding)
                    .clickable {
                        // The flag is set first so the sheet is composed. show() is a suspend
                        // call, which is why it runs in the coroutine scope.
                        scope.launch {
                            showBottomSheet = true
                            sheetState.show()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Shows the default locale's language code in uppercase; for example "es" is shown
                // as "ES".
                Text(
                    text = Locale.getDefault().language.uppercase(),
                    color = Theme.colors.icon.primary,
                    style = Theme.typography.label
                )
                Image(
                    painter = painterResource(drawableId("arrow_drop_down", Theme.assets.iconSet)),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Theme.colors.icon.primary)
                )
            }
        }
        // Sponsors are drawn only for a Right result. Each sponsor tap opens its URL with openUrl.
        when (val sponsors = viewModel.sponsorsState.value.sponsors) {
            is Either.Right -> SponsorsDraw(
                appData,
                sponsors = sponsors.value,
                onClickSponsor = { url -> openUrl(navController, uriHandler, url) })

            is Either.Left -> {}
        }
        Spacer(modifier = Modifier.height(Theme.spacings.sectionPadding))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // The environment suffix comes from the second part of the application id
            val environment = when ("com.example.league.app".split(".").toTypedArray()[1]) {
                "qa" -> " - QA"
                "ts" -> " - PRE"
                else -> ""
            }
            Text(
                text = AnnotatedString("2.18.0") + AnnotatedString(environment),
                modifier = Modifier,
                color = Theme.colors.text.primary,
                style = Theme.typography.caption
            )
        }
    }
    // reportUploaded has three outcomes: true shows the success snackbar, false shows the error
    // snackbar, and null shows nothing. Both dismiss handlers set reportUploadState back to null
    // so the message is not shown again.
    when (viewModel.reportUploaded) {
        true -> ShowSnackBarMessage(
            snackbarHostState,
            stringResource(R.string.fr_report_sent),
            messageType = SnackbarType.SUCCESS.value,
            onDismissRequest = {
                viewModel.reportUploadState.value = null
            })

        false -> ShowSnackBarMessage(
            snackbarHostState,
            stringResource(R.string.fr_error_report_upload),
            messageType = SnackbarType.ERROR.value,
            onDismissRequest = {
                viewModel.reportUploadState.value = null
            })

        else -> {}
    }

}

/**
 * Draws one row of the language list with a rounded background. The selected language gets the
 * selection colours and a check mark.
 */
@Composable
fun drawLanguageItem(
    index: Int,
    language: Language,
    viewModel: MoreViewModel,
    onSelectLanguage: (Int) -> Unit
) {

    val scope = rememberCoroutineScope()
    Box(modifier = Modifier
        .clip(RoundedCornerShape(Theme.assets.corners.medium))
        .background(if (language.selected) Theme.colors.selection.selectedBackground else Theme.colors.selection.background)
        .clickable {
            // The tap passes the row's index, not the language, so the caller must use the same
            // list order it passed in.
            scope.launch {
                onSelectLanguage(index)
            }
        })
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacings.itemPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = language.name,
                color = if (language.selected) Theme.colors.text.selected else Theme.colors.text.regular,
                style = Theme.typography.body
            )
            // The code follows the name in parentheses; for example a name "Español" with code
            // "es" reads "Español (es)".
            Text(
                text = " (" + language.code + ")",
                color = if (language.selected) Theme.colors.text.selected else Theme.colors.text.regular,
                style = Theme.typography.body
            )
            Spacer(modifier = Modifier.weight(1f))
            // The check mark appears only on the selected row. Other rows keep the trailing spacer
            // alone.
            if (language.selected)
                Image(
                    painter = painterResource(drawableId("check", Theme.assets.iconSet)),
                    contentDescription = "",
                    modifier = Modifier.width(12.dp),
                    colorFilter = ColorFilter.tint(Theme.colors.selection.checkmark)
                )
        }
    }
}

/**
 * Draws a 48dp menu row with a title and a trailing icon. Each tap sends a MORE_MENU "cta" event
 * before calling onClick.
 */
@Composable
fun drawMenuItem(navBarItem: NavBarItem, telemetry: Telemetry, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable {
                telemetry.track(
                    ScreenEventBuilder(Section.MORE_MENU).buildHierarchy(
                        "",
                        ""
                    ), ActionEventBuilder(
                        Section.MORE_MENU, "cta",
                        when (navBarItem.destination?.type) {
                            DestinationType.NOTIFICATIONS -> navBarItem.destination?.name
                            DestinationType.MY_PREDICTIONS -> navBarItem.destination?.name
                            DestinationType.LIST -> navBarItem.destination?.name
                            DestinationType.PRIVACY_POLICY -> navBarItem.destination?.name
                            else -> navBarItem.title.ifEmpty { "n/a" }
                        }
                    ).build()
                )
                onClick()
            }
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = AnnotatedString(navBarItem.title),
            modifier = Modifier,
            color = Theme.colors.text.primary,
            style = Theme.typography.title
        )

        // Only LINK destinations show the open-in-new icon. Every other type, including a null
        // destination, shows a chevron.
        if (navBarItem.destination?.type != DestinationType.LINK) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(drawableId("chevron_right", Theme.assets.iconSet)),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Theme.colors.icon.primary)
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(drawableId("open_in_new", Theme.assets.iconSet)),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Theme.colors.icon.primary)
            )
        }
    }
}

/**
 * Adds a test entry only when the config's mockVersion equals the literal version. mockType "page"
 * opens mockUrl in a web view and "radio" navigates to the "radioMock" route. Any other type draws
 * nothing.
 */
@Composable
fun drawShowItemMockPage(viewModel: MoreViewModel, navController: NavController, telemetry: Telemetry) {
    val vmState = viewModel.appData
    when (vmState.config.mockVersion) {
        "2.18.0" -> {
            when (vmState.config.mockType) {
                "page" -> drawMenuItem(
                    navBarItem = NavBarItem(
                        "Mi pagina",
                        "chevron_right",
                        emptyDestination(),
                        null
                    ),
                    telemetry = telemetry
                ) {
                    navigateToWebView(navController, viewModel.appData.config.mockUrl, false)
                }

                "radio" -> drawMenuItem(
                    navBarItem = NavBarItem(
                        "Mi reproductor",
                        "chevron_right",
                        emptyDestination(),
                        null
                    ),
                    telemetry = telemetry
                ) {
                    navController.navigate("radioMock")
                }
            }

        }
    }

}

/**
 * Builds a new action list for the top bar on each call: search first if enabled, then one login
 * action if login is enabled and the provider's isLoading() is true.
 */
@Composable
fun getTopBarElements(
    navController: NavController,
    viewModel: MoreViewModel,
    moreScreenConfig: MoreScreenConfig,
    loginManager: LoginManager
): ArrayList<TopBarElement> {
    val elementsMoreMenu: ArrayList<TopBarElement> = ArrayList()
    val color =
        Theme.colors.brand.primary.toHexString()
    // The colour for the name initial is chosen by pickReadableTextColor from the strong text
    // colour and the brand primary colour as hex, so the letter stays readable on the brand
    // background.
    val iconColor =
        pickReadableTextColor(Theme.colors.text.strong, "TEXT_STRONG", color)
    if (moreScreenConfig.searchEnabled) {
        elementsMoreMenu.add(
            TopBarElement.ContentDescriptionAction(
                drawableId("search", Theme.assets.iconSet),
                "Search",
                { navController.navigate("search") }
            )
        )
    }
    if (moreScreenConfig.loginEnabled && loginManager.loginProvider().isLoading()) {
        // A non-empty session name shows its first letter in uppercase as the avatar; for example
        // "abc" shows "A". An empty or missing name shows the profile icon instead. Both actions
        // open the provider's login.
        if (viewModel.appData.session?.name?.isNotEmpty() == true) {
            elementsMoreMenu.add(
                TopBarElement.ContentAction(
                    { loginManager.loginProvider().openLogin(navController) },
                    {
                        Text(
                            text = viewModel.appData.session?.name?.take(1)?.uppercase() ?: "",
                            color = iconColor
                        )
                    }
                )
            )
        } else {
            elementsMoreMenu.add(
                TopBarElement.ContentDescriptionAction(
                    drawableId("user", Theme.assets.iconSet),
                    "Profile",
                    { loginManager.loginProvider().openLogin(navController) }
                )
            )
        }
    }
    return elementsMoreMenu
}

/**
 * Draws the rows that the active login provider asks for, in the order its moreMenuOptions returns
 * them, then an optional ads-consent row.
 */
@Composable
fun drawSpecificItemsByLoginType(
    navController: NavController,
    telemetry: Telemetry,
    loginManager: LoginManager,
    moreScreenConfig: AppConfig
) {

    // Each option is handled on its own. Duplicate options, or both options that map to consents,
    // draw repeated rows. Options not listed fall through to else and draw nothing.
    for (authType in loginManager.loginProvider().moreMenuOptions()) {
        when (authType) {

            MoreMenuOption.NOTIFICATIONS -> {
                drawMenuItem(

                    navBarItem = NavBarItem(
                        stringResource(R.string.notifications),
                        "chevron_right",
                        destinationOf(DestinationType.NOTIFICATIONS, "NOTIFICATIONS"),
                        null
                    ),
                    telemetry = telemetry
                ) {
                    navigateToNotifications(
                        navController
                    )
                }

            }

            // CONSENTSDSP and WELNELIO both lead to the same consents screen.
            MoreMenuOption.CONSENTSDSP,
            MoreMenuOption.WELNELIO -> {
                drawMenuItem(
                    navBarItem = NavBarItem(
                        stringResource(R.string.consents),
                        "chevron_right",
                        emptyDestination(),
                        null
                    ),
                    telemetry = telemetry
                ) {

                    navigateToConsents(
                        navController
                    )

                }
            }

            // Both legal-condition options lead to the privacy policy, with a PRIVACY_POLICY
            // destination type so telemetry reports the destination name.
            MoreMenuOption.LEGALCONDITIONSDRUID,
            MoreMenuOption.LEGALCONDITIONSDSP -> {
                drawMenuItem(
                    navBarItem = NavBarItem(
                        stringResource(R.string.privacy_policy),
                        "chevron_right",
                        destinationOf(DestinationType.PRIVACY_POLICY, "privacy"),
                        null
                    ),
                    telemetry = telemetry
                ) {
                    navigateToPrivacyPolicy(
                        navController
                    )

                }
            }

            else -> {}
        }
    }
    // The context is read during composition because composition locals cannot be read inside the
    // click lambda.
    val context = LocalContext.current
    // When oneTrustEnabled is set, this row starts OTBannerPreferencesActivity directly as an
    // Android activity instead of using the nav controller.
    if (moreScreenConfig.oneTrustEnabled) {
        drawMenuItem(
            navBarItem = NavBarItem(
                stringResource(R.string.ot_ads_consents),
                "chevron_right",
                emptyDestination(),
                null
            ),
            telemetry = telemetry
        )
        {
            ContextCompat.startActivity(
                context, Intent(
                    context,
                    OTBannerPreferencesActivity::class.java
                ), null
            )
        }
    }

}

/**
 * Draws the login entry, the configured menu items and the predictions entry, and sends a sign-up
 * event after the login entry is tapped.
 */
@Composable
fun showItemsMore(
    viewModel: MoreViewModel,
    navController: NavController,
    context: Context,
    moreScreenConfig: AppConfig,
    loginManager: LoginManager,
    telemetry: Telemetry,
    tryGetLoginUrl: () -> Unit
) {

    // Plain remember, so the flag resets whenever this composable leaves composition.
    var signUpTelemetrySent by remember { mutableStateOf(false) }
    // The login entry is shown only while the session has no name at all
    if (moreScreenConfig.moreScreen.loginEnabled && viewModel.appData.session?.name?.isNotEmpty() == null && loginManager.loginProvider().isLoading()) {
        drawMenuItem(

            navBarItem = NavBarItem(
                stringResource(R.string.log_in),
                "chevron_right",
                emptyDestination(),
                null
            ),
            telemetry = telemetry
        ) {
            // Internal login opens the provider's login screen. Otherwise the caller's
            // tryGetLoginUrl handles it.
            if (loginManager.useInternalLogin) {
                loginManager.loginProvider().openLogin(
                    navController
                )
            } else {
                tryGetLoginUrl()
            }

            // Setting the flag causes a recomposition, which enters the LaunchedEffect below.
            signUpTelemetrySent = true

        }

    }
    val menuItems = viewModel.menuItems

    // Each configured item navigates to its own destination, and its title is passed along to
    // navigateTo.
    for (item in menuItems) {
        drawMenuItem(navBarItem = item, telemetry = telemetry) {

            navigateTo(
                navController,
                item.destination,
                item.title
            )
        }
    }


    // A null predictions block counts as disabled.
    if (viewModel.appData.predictions?.enabled == true) {
        drawMenuItem(
            navBarItem = NavBarItem(
                stringResource(R.string.my_predictions_title),
                "chevron_right",
                destinationOf(DestinationType.MY_PREDICTIONS, "MY_PREDICTIONS"),
                null
            ),
            telemetry = telemetry
        ) {
            navigateToMyPredictions(
                navController
            )
        }
    }

    if (signUpTelemetrySent) {
        // Keyed on Unit, the sign-up event fires once when the flag first becomes true. Later taps
        // while the flag stays true do not send it again.
        LaunchedEffect(key1 = Unit) {
            telemetry.track(
                ScreenEventBuilder(Section.LOGIN).buildHierarchy(
                    "onboard",
                    ""
                ), ActionEventBuilder(
                    Section.LOGIN,
                    "sign-up",
                    "header"
                ).build()
            )
        }
    }
}
