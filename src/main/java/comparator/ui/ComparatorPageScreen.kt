/*
 * Composable screen for comparing competitions that loads competitions, page details and tab
 * categories on first composition, then shows either a full-screen progress bar or a themed
 * Scaffold. A competition picker sheet is built only while openBottomSheet is true and the loaded
 * competition list is non-empty. Picking an item closes the sheet, resets view model state, stores
 * the chosen competition in selectedTab and starts LoadCompetitionSkeleton. The openBottomSheet,
 * bottomSheetContent and showMenu states are created here and passed to
 * ComparatorPageScreenContent and ComparatorScaffoldContent, so all three functions share them.
 */
package comparator.ui

import android.annotation.SuppressLint
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.login2.LoginManager
import app.theme4.AppThemeOverrides
import app.ui.components.CustomBottomSheetSelector
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import mappers.toBottomSheetItems
import ui.theme.AppTheme
import ui.theme.ThemeMode
import analytics.AnalyticsTracker

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable // ComparatorPageScreen UI
fun ComparatorPageScreen(
   telemetry: AnalyticsTracker,
   navController: NavController,
   viewModel: ComparatorPageViewModel = hiltViewModel(),
   collapsed: Boolean = false,
   snackbarHostState: SnackbarHostState,
   loginManager: LoginManager,
   onLoginClick: () -> Unit,
   onRegisterClick: () -> Unit,
   startService: () -> Unit,
   gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) { // Main screen content with scaffolding
   val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) // State for List's bottom sheet
   // rememberSaveable keeps the open flag across configuration changes, unlike the remember-based
   // states below, which start over.
   val openBottomSheet = rememberSaveable { mutableStateOf(false) } // Controls sheet visibility
   val context = LocalContext.current // Android Context for activities
   // Shared by the top bar and the body content, and initialised with
   // ComparatorPageScreenSingletons.EmptyLambda rather than null.
   val bottomSheetContent = remember { // Holds current sheet content
      mutableStateOf<@Composable (() -> Unit)?>(ComparatorPageScreenSingletons.EmptyLambda)
   }
   // Set to true after a competition is picked, and passed to the body content.
   val showMenu = remember { // Controls dropdown menu visibility
      mutableStateOf(false)
   }
   // Keyed on Unit, so these loads run once when the screen enters composition, not on each
   // recomposition, and they are issued in this order.
   LaunchedEffect(Unit) { // Load data on launch
      viewModel.loadCompetitions() // Fetch competitions
      viewModel.loadComparatorPage() // Fetch comparator details
      viewModel.loadTabsCategories(context) // Fetch tab categories
   }

   if (openBottomSheet.value) { // Handle bottom sheet display
      val competitionsResponse = viewModel.competitionsData.value
      // Stays false when the response, its data or the list is null or empty; then no sheet is
      // built, although openBottomSheet remains true.
      var hasCompetitions = false
      if (competitionsResponse != null) {
         val competitionList = competitionsResponse.data
         if (!competitionList.isNullOrEmpty()) {
            hasCompetitions = true
         }
      }

      if (hasCompetitions) { // proceed only when competition list is available
         val competitions = viewModel.competitionsData.value

         val bottomSheetItems = competitions?.data?.toBottomSheetItems() ?: emptyList()
         val titleText = stringResource(id = R.string.ch_competition_sheet_title)
         val descriptionText =
            stringResource(R.string.choose_competition_to_compare)
         val buttonText =
            stringResource(R.string.ch_selector_sheet_button)
         // Falls back to an empty id when no tab is selected yet.
         val selectedItemId = viewModel.selectedTab.value?.id ?: ""
         // Keyed on the openBottomSheet state object, so the same lambda instance is reused across
         // recompositions.
         val onBottomSheetVisibilityChanged: (Boolean) -> Unit = remember(openBottomSheet) { // Remembered visibility handler
            { isShowing -> openBottomSheet.value = isShowing }
         }

         // Runs in order: close the sheet, clear selectedTabState, clear loading and call
         // resetState, look up the picked competition, store it in selectedTab, turn loading back
         // on, launch the skeleton load and show the menu.
         val onCompetitionSelected: (String) -> Unit = { selectedCompetitionId ->
            run {
               openBottomSheet.value = false // Close sheet after selection
               viewModel.selectedTabState.value = null // deselect previous

               viewModel.setLoading(false)
               viewModel.resetState()


               val competitions = viewModel.competitionsData.value?.data
               // With a non-empty list the id is matched exactly, giving null when nothing
               // matches, e.g. id "b" in [a, b] picks b; otherwise the list is null or empty, so
               // firstOrNull also yields null.
               val selectedItem: Competition? = if (!competitions.isNullOrEmpty()) {
                  competitions.find { it.id == selectedCompetitionId }
               } else {
                  competitions?.firstOrNull()
               }

               viewModel.selectedTab.value = selectedItem

               // Only turns loading on when it is not already on after resetState.
               if (!viewModel.isLoading.value) {
                  viewModel.setLoading(true)
               }

               // selected competition
               viewModel.viewModelScope.launch { LoadCompetitionSkeleton(viewModel) }
               showMenu.value = true
            }
         }
         CustomBottomSheetSelector.showSelector(
            items = bottomSheetItems, // From BottomSheetMappers
            title = titleText, // String resource
            message = descriptionText, // String resource
            showDescriptionAndDivider = true,
            buttonText = buttonText, // String resource
            selectedItemId = selectedItemId, // String
            visible = false, // Boolean (even if openBottomSheet is true)
            state = bottomSheetState, // SheetState object
            onVisibilityChanged = onBottomSheetVisibilityChanged, // Remembered handler
            onCompetitionSelected = onCompetitionSelected // Selection handler
         )
      }
   }

   when {
      (viewModel.isLoading.value) && !viewModel.screenLoaded -> {
         // Shown only while loading and screenLoaded is false; once screenLoaded is true, the
         // loading set by a competition change leaves the content on screen.
         ProgressBarFullScreen() // Full screen progress indicator
      }

      else -> { // Main content UI
         // When branding is ready, the theme and the four brand palettes come from the session
         // config; otherwise they come from sessionData, which may be null and then leaves them
         // null. Corners, shadows and icon set always come from config.
         val isBranding = viewModel.isBrandingReady()
         val config = viewModel.session.config
         val sessionData = viewModel.sessionData.value

         // The LIGHT default applies only to the sessionData branch, because the elvis operator
         // binds inside the else.
         val theme = if (isBranding) config.theme else sessionData?.theme ?: ThemeMode.LIGHT
         val brandPrimary = if (isBranding) config.brandPrimary else sessionData?.brand
         val brandSecondary = if (isBranding) config.brandSecondary else sessionData?.secondary
         val brandTertiary = if (isBranding) config.brandTertiary else sessionData?.tertiary
         val brandNeutrals = if (isBranding) config.brandNeutral else sessionData?.neutrals
         val corners = config.brandCorners
         val shadows = config.brandShadows
         val iconSet = config.brandIconSet
         // A null config color becomes an override object with all four fields null.
         val colorScheme = config.color ?: AppThemeOverrides(null, null, null, null)

         AppTheme.ProvideTheme(
            themeMode = theme,
            colorsLight = brandPrimary,
            colorsDefault = brandSecondary,
            colorsHigh = brandTertiary,
            fontSizeSet = brandNeutrals,
            cornerRadius = corners,
            shadowStyles = shadows,
            lineStyle = iconSet,
            customColors = colorScheme
         ) {
            // Read inside ProvideTheme so the colors come from the theme provided just above.
            val themeColors = AppTheme.LocalColors.current

            // The top bar gets the sheet state objects so it can open the picker.
            // ComparatorScaffoldContent returns a content function, which is invoked with the
            // Scaffold's padding values.
            Scaffold( // Main structural layout
               topBar = {
                  run { // Top section with competition selector data
                     ComparatorPageScreenContent(
                        viewModel,
                        collapsed,
                        bottomSheetState,
                        openBottomSheet,
                        bottomSheetContent,
                        navController
                     )
                  }
               },
               containerColor = themeColors.background.surface,
               content = { ComparatorScaffoldContent(
                  viewModel,
                  context,
                  onLoginClick,
                  onRegisterClick,
                  telemetry,
                  navController,

                  showMenu,
                  loginManager,
                  snackbarHostState, startService, gamStickyAdContent, bottomSheetContent
               )(it) }
            )
         }
      }
   }
}
