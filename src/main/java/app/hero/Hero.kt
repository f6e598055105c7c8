/*
 * Renders a hero module: it asks HeroViewModel to load the module's preset, reads back that
 * preset's state by its combined key, and draws the items with one of three variant layouts chosen
 * from the module's distribution setting. When the list is empty or the load fails, nothing is
 * drawn and the caller is told through isErrorOrEmptyModule. ShowHeroItem draws one item according
 * to its type. For a football game it also writes the match's ticketing into the view model's
 * heroState. Hero then reads heroState to show a ticket dialog, whose visibility follows the view
 * model's loadingState.
 */
package app.hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.matches.TicketButton
import app.carousel.state.Module
import app.config.Config
import app.either.Either
import app.football.model.ButtonTarget
import app.football.model.Cta
import app.football.model.Gallery
import app.football.model.HeroVariant
import app.football.model.Video
import app.hero.items.drawHeroCta
import app.hero.items.drawFootballGameItem
import app.hero.items.HeroNewsItemDrawer
import app.hero.items.HeroRugbyGameItemDrawer
import app.hero.items.heroGalleryItem
import app.hero.items.heroVideoItem
import app.hero2.HeroGalleryItem
import app.hero2.HeroItem
import app.hero2.HeroNewsItem
import app.hero2.HeroVideoItem
import app.hero3.HeroCtaItem
import app.hero3.HeroFootballGameItem
import app.hero3.HeroRugbyGameItem
import app.match.Match
import app.messages.EmptyMessage
import app.navigation3.drawTicketDialog
import app.rugby.RugbyMatch
import app.ui.components.CircularProgressIndicatorScreen
import news.News
import ui.hero.variants.HeroVariantA
import ui.hero.variants.HeroVariantB
import ui.hero.variants.HeroVariantC
import ui.state.ScreenState
import ui.theme.LocalColorsOverrides
import up.ColorLocals

@Composable
fun Hero(
    isEnabled: Boolean,
    module: Module,
    isErrorOrEmptyModule: (state: ScreenState) -> Unit,
    viewModel: HeroViewModel = hiltViewModel(),
    onGalleryClick: (gallery: Gallery) -> Unit,
    onNewsClick: (news: News) -> Unit,
    onVideoClick: (video: Video) -> Unit,
    onCTAClick: (cta: Cta) -> Unit,
    onMatchClick: (match: Match) -> Unit,
    onRugbyMatchClick: (match: RugbyMatch) -> Unit,
    onStadiumClick: (stadium: String) -> Unit,
    onTicketButtonClicks: List<((btn: TicketButton, target: ButtonTarget) -> Unit)>
) {

    val moduleConfig = module.moduleConfig

    // An unrecognised distribution key falls back to variant A. Because remember has no keys, the
    // variant chosen here stays fixed for as long as this composable remains in the composition,
    // even if a different module is passed in later.
    val heroVariant = remember {
        mutableStateOf(
            HeroVariant.values().firstOrNull { it.key == moduleConfig.distribution } ?: HeroVariant.A
        )
    }

    // Like the variant, the direction, alignment and font size are copied from moduleConfig only
    // once, on first composition, and do not follow later changes to the module.
    val contentDirection = remember {
        mutableStateOf((moduleConfig.contentDirection))
    }

    val titleAlignment = remember {
        mutableStateOf((moduleConfig.titleAlignment))
    }

    val fontSize = remember {
        mutableStateOf((moduleConfig.fontSize))
    }


    // The constant key makes the fetch run once, when Hero enters the composition. Recomposition
    // does not refetch, and a later change of module.preset does not trigger a new load either.
    LaunchedEffect( true ) {
        viewModel.getHero(module.preset)
    }

    // Until the view model holds an entry under this key, nothing at all is drawn, not even the
    // loading indicator.
    viewModel.heroStates[module.preset.combine()]?.let { heroUiState ->
        when (val response = heroUiState.hero) {
            is Either.Right -> {
                // A Right holding null draws nothing and reports nothing. Only a non-null empty
                // list is reported as Idle.
                response.value?.let { heroList ->
                    if (heroList.isNotEmpty()) {
                        val config = viewModel.session.config

                        when (heroVariant.value) {
                            HeroVariant.A -> HeroVariantA(heroList, onVideoClick, onGalleryClick, onNewsClick, onCTAClick , onMatchClick , onRugbyMatchClick , onStadiumClick , HeroVariant.A ,  config , viewModel , contentDirection.value, titleAlignment.value, fontSize.value )
                            HeroVariant.B -> HeroVariantB(heroList, onVideoClick, onGalleryClick, onNewsClick, onCTAClick , onMatchClick , onRugbyMatchClick , onStadiumClick ,HeroVariant.B , config , viewModel , contentDirection.value, titleAlignment.value, fontSize.value  )
                            HeroVariant.C -> HeroVariantC(heroList, onVideoClick, onGalleryClick, onNewsClick, onCTAClick , onMatchClick , onRugbyMatchClick , onStadiumClick  ,HeroVariant.C, config , viewModel , contentDirection.value, titleAlignment.value, fontSize.value )
                        }
                    } else {
                        isErrorOrEmptyModule(ScreenState.Idle)
                    }
                }
            }

            is Either.Left -> {
                // An error whose message equals the hero empty message is treated like an empty
                // list and reported as Idle. Any other error is reported as Ready.
                isErrorOrEmptyModule(if (response.leftValue.message == EmptyMessage.HERO.getMessage()) ScreenState.Idle else ScreenState.Ready)
            }
        }
        // The indicator is drawn after, and alongside, whatever the branch above produced, so
        // content and spinner can appear together while loading is true.
        if (heroUiState.loading) CircularProgressIndicatorScreen()

        // heroState is filled during composition by ShowHeroItem whenever a football item is
        // drawn. The dialog shows only while loadingState is true. Dismissing it clears
        // loadingState but leaves heroState set.
        viewModel.heroState.value?.let {
            drawTicketDialog(
                ticket = it,
                visible = viewModel.loadingState.value ,
                actions = onTicketButtonClicks,
            ) {
                viewModel.loadingState.value = false
            }
        }
    }
}

@Composable
fun ShowHeroItem(
    heroItems: List<HeroItem>,
    index: Int,
    onVideoClick: (video: Video) -> Unit,
    onGalleryClick: (gallery: Gallery) -> Unit,
    onNewsClick: (news: News) -> Unit,
    onCTAClick: (cta: Cta) -> Unit,
    onMatchClick: (match: Match) -> Unit,
    onMatchRugbyClick: (match: RugbyMatch) -> Unit,
    onStadiumClick: (stadium: String) -> Unit,
    heroVariant: HeroVariant,
    config : Config,
    heroViewModel: HeroViewModel ,
    heroConfigContentDirection: String ,
    heroConfigContentAlignment: String ,
    heroConfigFontSize: String
) {
    // index must lie within heroItems, because an out-of-range index throws
    // IndexOutOfBoundsException.
    when (val hero = heroItems[index]) {
        is HeroVideoItem -> heroVideoItem(hero.video, heroVariant , heroConfigContentDirection, heroConfigContentAlignment, heroConfigFontSize ,onVideoClick)
        is HeroGalleryItem -> heroGalleryItem(hero.gallery, heroVariant ,heroConfigContentDirection, heroConfigContentAlignment, heroConfigFontSize , onGalleryClick)
        is HeroNewsItem -> HeroNewsItemDrawer(hero.news, heroVariant ,heroConfigContentDirection, heroConfigContentAlignment, heroConfigFontSize, onNewsClick )
        is HeroFootballGameItem -> {
            // This assignment runs during composition, so if several football items are composed,
            // the last one composed decides which ticketing the dialog in Hero shows.
            heroViewModel.heroState.value = hero.footballGame.ticketing
            ColorLocals(LocalColorsOverrides.current, config.accessibilityHeroFootball ) {
            // The football item gets the view model through LoadingStateSetter and not the dialog
            // itself. The dialog is drawn in Hero, visible while loadingState is true.
            drawFootballGameItem(
                match = hero.footballGame,
                heroVariant,
                onStadiumClick = onStadiumClick,
                onClick = onMatchClick,
                config = config,
                isDialogTicketingVisible = LoadingStateSetter(heroViewModel) ,
                accessibility = config.accessibilityHeroFootball
            )}
        }
        is HeroRugbyGameItem -> {
            ColorLocals(LocalColorsOverrides.current, config.accessibilityHeroFootball ) {
            HeroRugbyGameItemDrawer(
                rugbyGame = null,
                heroVariant,
                onStadiumClick = onStadiumClick,
                onClick = onMatchRugbyClick,
                config = config,
                errorState = ErrorStateSetter(heroViewModel) ,
                accessibility = config.accessibilityHeroFootball
            ) }
        }

        is HeroCtaItem -> drawHeroCta(cta = hero.cta , heroVariant , heroConfigContentDirection, heroConfigContentAlignment, heroConfigFontSize, onClick = onCTAClick )
    }
}
