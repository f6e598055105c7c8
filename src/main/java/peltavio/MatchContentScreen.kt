/*
 * Renders one match's content. With a match, it logs a telemetry event, shows a moments grid
 * widget filtered by the match's tags, and draws ShowContentPeltaVio inside colour overrides.
 * Without a match, it only reports Ready through isErrorOrEmptyModule. A remembered moments flag
 * links the two parts: the widget delegate's onEmptyData callback writes it, and the content
 * receives its value.
 */
package peltavio

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.state.GridConfig
import app.config.Config
import app.mapper5.randomAlphanumeric
import app.match.Match
import app.ui.gamedetail.ShowContentPeltaVio
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import up.ColorLocals
import config.TelemetryScreen
import ui.state.ScreenState
import ui.theme.AppTheme
import wsc.LoggingWidgetDelegate
import wsc.mapToWidgetLabels

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MatchContentScreen(
  telemetry: AnalyticsTracker,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  onAllCompetitionsClick: () -> Unit,
  onClickRelatedContent: (String, String) -> Unit,
  isErrorOrEmptyModule: (ScreenState) -> Unit,
  match: Match?,
  config: Config,
  gridConfig: GridConfig,
  source: String,
  initialTab: String,
  awayColor: Color? = null,
  homeColor: Color? = null,
  onPlayerClick: (String) -> Unit,
  backgroundColor: Color? = null,
  onSetLanguage: () -> Unit
) {
  // Starts true and is changed only through onMomentsVisible. Because it is remembered, it
  // survives recomposition.
  val moments: MutableState<Boolean> = remember { mutableStateOf(true) }

  if (match != null) {
    // Keyed on Unit, so the event fires once while the composable stays in composition, even if
    // match later changes.
    LaunchedEffect(Unit) {
      telemetry.trackEvent(
        hierarchy = ScreenRouteMapper(TelemetryScreen.MATCHES_SLUG).routeWith(match.slug.orEmpty(), ""),
        content = null
      )
    }

    // Updated by the moments widget delegate
    val onMomentsVisible: (Boolean) -> Unit = remember { { moments.value = it } }

    BlazeComposeMomentsWidgetGridView(
      blazeComposeWidgetMomentsStateHandler = remember(match.wscTags) { BlazeComposeWidgetMomentsStateHandler(
        widgetId = "moments-widget-grid-compose - ${randomAlphanumeric(16)}",
        widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles,
        dataSourceType = BlazeDataSourceType.Labels(
          BlazeWidgetLabel.mustInclude(
            *mapToWidgetLabels(match.wscTags).toTypedArray()
          )
        ),
        widgetDelegate = LoggingWidgetDelegate(
          onEmptyData = onMomentsVisible
        )
      ) },
      modifier = Modifier
    )

    ColorLocals(AppTheme.LocalColorsOverrides.current, config.accessibilityHeroFootball) {
      ShowContentPeltaVio(
        match, source, initialTab, gridConfig, config, awayColor, homeColor, backgroundColor,
        moments.value, onAllCompetitionsClick, onClickRelatedContent,
        onLoginClick, onRegisterClick, onPlayerClick, onSetLanguage
      )
    }
  } else
    isErrorOrEmptyModule(ScreenState.Ready)
}
