/*
 * Draws the match detail screen and its collapsing header. PeltaVioLayoutScreen starts two loads
 * on the view model's scope once, then picks the theme and brand colors. It takes them from the
 * session config while the view model reports loading, and from the loaded branding afterwards. It
 * hands the Scaffold a top bar and page content, passing down the shared actions map and
 * share-dialog flag. StickyHeader draws a 64dp bar that slides in from above, and
 * DisplayMatchPeriodInfo fills its centre with text chosen by the period type.
 */
package peltavio

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.config.Config
import app.football.model.Brandings
import app.football.model.Image
import app.football.model.WallpaperSize
import app.login2.LoginManager
import app.match.Match
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.theme4.AppThemeOverrides
import app.ui.components.ProgressBarFullScreen
import app.ui.gamedetail.HeaderLiveMatch
import app.ui.gamedetail.textTemplatePeltaVio
import app.ui.utils.PlaceholderUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import forms.backgroundColor
import kotlinx.coroutines.launch
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography
import ui.theme.ThemeMode
import ui.theme.colors.match.MatchColor

/**
 * Devuelve un composable con el texto que describe el período del partido.
 * @param modifier Modificador a aplicar al texto.
 */
@Composable
fun DisplayMatchPeriodInfo(
    modifier: Modifier,
    match: Match
) {
    // The period type is checked in a fixed order: upcoming, suspended, in play, finished. The
    // first match wins, and a type that matches none of the four draws nothing.
    val period = match.period
    // Si el partido no ha comenzado
    if (period.type.isUpcomingType()) {
        // Mostramos dia de la semana y fecha.
        val dateString = DateFormatter.formatWeekdayDate(match.date).uppercase()
        // Sí tenemos hora, añadimos formateada detrás.
        val timeString = match.time
        // With an empty time only the weekday date is shown. With a time that parseUtcDate cannot
        // read (null), the date alone is also used. So a date string "X" and a formatted time "Y"
        // give "X Y", while an unreadable time gives just "X".
        val finalString = if (timeString.isNotEmpty()) {
            val dateTimeString = DateFormatter.parseUtcDate(timeString)
            val formattedTime = dateTimeString?.let {
                DateFormatter.formatTime(it)
            }
            if (formattedTime != null) "$dateString $formattedTime" else dateString
        } else {
            dateString
        }
        // The date color is force-unwrapped, so detailMatchColors.dateTextColor must be set before
        // any branch renders, or a NullPointerException is thrown.
        textTemplatePeltaVio(
            modifier = modifier,
            text = finalString,
            style = AppTheme.typography.text10bUppercase,
            color = MatchColor.detailMatchColors.dateTextColor!!,
            textAlign = TextAlign.Center
        )
    } else if (period.type.isSuspendedType()) {
        // A suspended match shows no date, only the label that the period type itself provides,
        // uppercased to match the upcoming style.
        val dateString = period.type
            .getTextTypeGamesByPeriod()
            .uppercase()
        textTemplatePeltaVio(
            modifier = modifier,
            text = dateString,
            style = AppTheme.typography.text10bUppercase,
            color = MatchColor.detailMatchColors.dateTextColor!!,
            textAlign = TextAlign.Center
        )
    } else if (period.type.isInPlayType()) {
        // While in play, the live header takes the whole slot given by the caller's modifier and
        // is pinned to its top-start corner.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            HeaderLiveMatch(match)
        }
    } else if (period.type.isFinishedType()) {
        // A finished match shows a fixed localized string rather than a date or period label.
        Text(
            text = stringResource(R.string.final_match),
            modifier = modifier,
            color = MatchColor.detailMatchColors.dateTextColor!!,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.text10bUppercase
        )
    }
}

/**
 * Pantalla de detalle de partido.
 *
 * Se encarga de:
 * -   Iniciar la carga de datos a través del `PeltaVioLayoutViewModel`.
 * -   Aplicar el tema de la configuración mientras carga, o el del branding una vez cargado.
 * -   Delegar la cabecera y el contenido en el `Scaffold`.
 * -   Mostrar una pantalla de carga mientras se cargan los layouts.
 *
 * @param telemetry Rastreador para eventos de analítica.
 * @param navController Controlador de navegación principal.
 * @param viewModel Instancia del `PeltaVioLayoutViewModel`. Se obtiene por defecto con `hiltViewModel()`.
 * @param onBack Callback para navegar hacia atrás.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PeltaVioLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: PeltaVioLayoutViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
) {
    // Un solo mapa para gestionar el estado de las acciones.
    val actions = remember { mutableStateMapOf<String, Boolean>() }
    // The context is captured once here so the page content receives it as a plain argument.
    val context = LocalContext.current
    // The share dialog starts hidden. It is remembered across recompositions and owned here, so
    // the page content can toggle it.
    val showDialogShare = remember { mutableStateOf(false) }
    // The Unit key makes this effect run once when the screen enters composition, not on
    // recomposition. Both jobs run on viewModelScope, so they live as long as the view model
    // rather than this effect. The two jobs run side by side and neither waits for the other.
    LaunchedEffect(key1 = Unit) {
        // Lanzamos la carga del partido y sus layouts.
        viewModel.viewModelScope.launch {
            getMatchGame(viewModel)
        }
        // Obtenemos los datos de ticketing en paralelo.
        viewModel.viewModelScope.launch {
            getTicketingPeltaVio(viewModel)
        }
    }

    val appSession = viewModel.session
    val branding: Brandings? = viewModel.brandings
    // Only a result of exactly true counts as loading, so false or null both switch the screen to
    // the branding values.
    val overridePlaceHolders = viewModel.isLoading() == true
    // THEME
    val theme = if (overridePlaceHolders) {
        // While loading, the theme comes from the app config. After loading, it comes from the
        // branding, falling back to LIGHT when no branding was loaded.
        appSession.config.theme
    } else {
        branding?.theme ?: ThemeMode.LIGHT
    }
    // COLORS
    val brand =
        if (viewModel.isLoading() == true) {
            appSession.config.brandPrimary
        } else {
            branding?.brand
        }
    val secondary =
        if (viewModel.isLoading() == true) {
            appSession.config.brandSecondary
        } else {
            branding?.secondary
        }
    val tertiary =
        if (viewModel.isLoading() == true) {
            appSession.config.brandTertiary
        } else {
            branding?.tertiary
        }
    val neutrals =
        if (viewModel.isLoading() == true) {
            appSession.config.brandNeutral
        } else {
            branding?.neutrals
        }
    // THEME
    AppTheme.ProvideTheme(
        themeMode = theme,
        colorsLight = brand,
        colorsDefault = secondary,
        colorsHigh = tertiary,
        fontSizeSet = neutrals,
        cornerRadius = appSession.config.brandCorners,
        shadowStyles = appSession.config.brandShadows,
        lineStyle = appSession.config.brandIconSet,
        customColors = appSession.config.color ?: AppThemeOverrides(null, null, null, null)
    ) {

        // Corners, shadows, icon set and custom colors above always come from the config, whatever
        // the loading state, so only theme mode and the four color sets switch.
        Scaffold(
            topBar = {
                PeltaVioContent(
                    viewModel = viewModel,
                    onBackClick = onBack
                )
            },
            containerColor = AppTheme.colors.background.surface,
            content = {
                PeltaVioPageContent(
                    context = context,
                    snackbarHostState = snackbarHostState,
                    dialogVisible = showDialogShare,
                    expandedStates = actions,
                    navController = navController,
                    actions = telemetry,
                    tracker = loginManager,
                    viewModel = viewModel,
                    onMatchClick = onLoginClick,
                    onFavoriteClick = onRegisterClick,
                    onRefresh = startService,
                    onPrimaryAction = onBack
                )(it)
            }
        )
    }
    // The progress overlay is drawn after, and outside, the themed Scaffold, so it covers it. It
    // shows only while layouts are loading and the view model has not yet marked itself loaded.
    if (viewModel.loadingLayouts.value && !viewModel.loaded) {
        ProgressBarFullScreen()
    }
}

/**
 * The header can be shown or hidden by the caller without the surrounding layout moving. The outer
 * box always keeps its 64dp height, and only its content animates.
 */
@Composable
fun StickyHeader(
    match: Match,
    showStickyHeader: Boolean,
    config: Config,
    imageHeroFootball: Image,
    onBack: () -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(64.dp)
    ) {
        // Both offsets negate the full content height, so the bar enters from above its final
        // place and leaves upward, each combined with a fade.
        AnimatedVisibility(
            visible = showStickyHeader,
            enter = slideInVertically(
                initialOffsetY = SlideInOffset
            ) + fadeIn(),
            exit = slideOutVertically(
                targetOffsetY = SlideOutOffset
            ) + fadeOut()
        ) {
            // Only a non-null empty url selects the two-color background. A null url makes this
            // test false and goes on to resolve and load an image.
            if (imageHeroFootball.url?.isEmpty() == true) {
                ShowBiColorBackgroundPeltaVio()
            } else {
                Box(Modifier.matchParentSize()) {
                    // The hero image is requested at the LARGE wallpaper size and cropped to fill
                    // the bar, aligned to its top.
                    val url = imageHeroFootball.resolveImageUrl(
                        size = WallpaperSize.LARGE
                    )
                    ImageLoaderUtils.loadGifImage(
                        url = url,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        placeholder = PlaceholderUtils.getPlaceholderMatchBiColor(),
                        alignment = Alignment.TopCenter,
                    )
                    // When the config flag is set, a box tinted with overlayImageColor is laid
                    // over the image at the same size.
                    if (config.overlayHeroFootball) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .backgroundColor(
                                    color = MatchColor.detailMatchColors.overlayImageColor
                                )
                        )
                    }
                }
            }
            // This row has the same 64dp height as the bar, so its contents are centred vertically
            // within the header.
            Row(
                modifier = Modifier.height(64.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button only forwards to the caller's onBack; this composable does no
                // navigation itself.
                IconButton(
                    onClick = { onBack() },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_default),
                        contentDescription = stringResource(R.string.back),
                        modifier = Modifier.size(24.dp),
                        tint = MatchColor.detailMatchColors.headerTextColor!!
                    )
                }
                // The inner row takes the width left after the back button. Its end padding keeps
                // the away shield clear of the edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = spacings.verticalPadding,
                            end = spacings.endPadding,
                            bottom = spacings.verticalPadding
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ImageLoaderUtils.loadGifImage(
                        url = match.homeTeam.shieldLabel,
                        modifier = Modifier.size(32.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    )
                    val period = match.period
                    // Scores appear only for finished or in-play matches. Upcoming and suspended
                    // matches show just the shields with the period text between them.
                    if (period.type.isFinishedType() || period.type.isInPlayType()) {
                        Text(
                            text = match.homeScore.toString(),
                            modifier = Modifier.padding(start = spacings.medium),
                            color = MatchColor.detailMatchColors.dateTextColor!!,
                            textAlign = TextAlign.Start,
                            style = typography.score
                        )
                    }
                    // A weight of 1 gives the period text all the width left over. This pushes the
                    // away score and shield to the right end, while the text stays centred in its
                    // slot.
                    DisplayMatchPeriodInfo(
                        modifier = Modifier.weight(1f),
                        match = match
                    )
                    // This uses the same condition as the home score, so the two scores always
                    // appear or disappear together.
                    if (period.type.isFinishedType() || period.type.isInPlayType()) {
                        Text(
                            text = match.awayScore.toString(),
                            modifier = Modifier.padding(end = spacings.medium),
                            color = MatchColor.detailMatchColors.dateTextColor!!,
                            textAlign = TextAlign.End,
                            style = typography.score
                        )
                    }
                    // The away shield mirrors the home shield in size, scaling and theme-based
                    // placeholder.
                    ImageLoaderUtils.loadGifImage(
                        url = match.awayTeam.shieldLabel,
                        modifier = Modifier.size(32.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                    )
                }
            }
        }
    }
}
