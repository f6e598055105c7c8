/*
 * Wraps a module's body in Compose with an optional header above it and an optional centred button
 * below it. ModuleHeaderFooter sets up the header colours through ProvideGalnoRex. When visible,
 * it stacks a spacer, HeaderTitleButton, the caller's content, FooterButton and a closing spacer
 * in one column. HeaderTitleButton and FooterButton read the same ModuleHeaderModel, and its
 * position decides whether buttonHeader appears in the header (TOP) or in the footer (BOTTOM).
 */
package app.moduleheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.navigation4.toHexString
import app.sponsors.bigSponsorDrawer
import app.ui.utils.pickReadableTextColor
import galnorex.LocalGalnoRex
import galnorex.GalnoRexAccessor
import galnorex.ProvideGalnoRex
import ui.state.ScreenState
import ui.theme.colors
import ui.theme.colorsOverrides
import ui.theme.spacings
import ui.theme.typography

/**
 * Renders the footer button, depending on the configured position.
 */
@Composable
fun FooterButton(moduleHeaderModel: ModuleHeaderModel, buttonAction: (PageTarget) -> Unit) {
    // An explicit buttonBottom takes precedence, so buttonHeader is never shown here when
    // buttonBottom is set, even with position BOTTOM. With position TOP and no buttonBottom,
    // neither branch runs and no footer row is emitted.
    if (moduleHeaderModel.buttonBottom != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16.dp end padding is part of the centred child, so the visible button sits about
            // 8.dp left of the row's centre.
            ModuleHeaderButton(moduleHeaderModel.buttonBottom, buttonAction, Modifier.padding(top = 16.dp, end = 16.dp))
        }
    } else if(moduleHeaderModel.position == ButtonHeaderPosition.BOTTOM) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ModuleHeaderButton(moduleHeaderModel.buttonHeader, buttonAction, Modifier.padding(top = 16.dp, end = 16.dp))
        }
    }
}

/**
 * Renders the module header button and title, depending on position.
 */
@Composable
fun HeaderTitleButton(moduleHeaderModel: ModuleHeaderModel, headerTitle: String, buttonAction: (PageTarget) -> Unit) {
    val sponsors = moduleHeaderModel.sponsors
    val title = moduleHeaderModel.title
    val position = moduleHeaderModel.position
    val buttonTop = moduleHeaderModel.buttonTop
    // Because && binds tighter than ||, buttonHeader only counts when position is TOP. For
    // example, empty titles, no buttonTop, position BOTTOM and an empty sponsor list emit nothing
    // at all.
    if (title.isNotEmpty() || headerTitle.isNotEmpty() || buttonTop != null || position == ButtonHeaderPosition.TOP && moduleHeaderModel.buttonHeader != null || (sponsors != null && sponsors.any())) {
        // With a title, the header is a column with sponsors aligned to the start on top and a
        // title-and-button row below. Without a title, a single row puts sponsors and button side
        // by side.
        if (title.isNotEmpty() || headerTitle.isNotEmpty()) {
            // The !! throws if the provided background colour is null. This must run inside
            // ProvideGalnoRex with a non-null moduleHeaderBackgroundColor.
            val headerBg = GalnoRexAccessor.galnoRex.moduleHeaderBackgroundColor!!
            Column(
                modifier = Modifier
                    .background(headerBg)
                    .fillMaxWidth()
                    .padding(
                        start = spacings.spacingMedium,
                        end = spacings.spacingMedium,
                        bottom = spacings.spacingMedium
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A non-null but empty sponsor list still reaches bigSponsorDrawer here.
                sponsors?.let {
                    bigSponsorDrawer(
                        modifier = Modifier.align(Alignment.Start),
                        sponsors = it
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The model title wins over the fallback: title "" and headerTitle "News"
                    // shows "News". Weights split the row 0.65 to 0.35 with the button, but if no
                    // button is emitted the title is the only weighted child and takes the whole
                    // width.
                    Text(
                        modifier = Modifier.weight(0.65f)
                            .padding(top =spacings.spacingMedium, end = spacings.spacingSmall),
                        text = if (title.isEmpty()) headerTitle else title,
                        style = typography.titleStyle,
                        color = GalnoRexAccessor.galnoRex.moduleHeaderTitleColor!!,
                        overflow = TextOverflow.Ellipsis, maxLines = 3
                    )
                    // buttonTop overrides buttonHeader in the header, just as buttonBottom does in
                    // the footer.
                    if (buttonTop != null) {
                        ModuleHeaderButton(
                            button = buttonTop, buttonAction = buttonAction,
                            modifier = Modifier.align(Alignment.CenterVertically).weight(0.35f)
                        )
                    } else if (position == ButtonHeaderPosition.TOP) {
                        ModuleHeaderButton(
                            button = moduleHeaderModel.buttonHeader, buttonAction = buttonAction,
                            modifier = Modifier.align(Alignment.CenterVertically).weight(0.35f)
                        )
                    }
                }
            }
        } else {
            // This branch follows the same non-null rule as the title branch, but reads the colour
            // through LocalGalnoRex.current.
            val headerBg = LocalGalnoRex.current.moduleHeaderBackgroundColor!!
            Row(
                modifier = Modifier
                    .background(headerBg)
                    .fillMaxWidth()
                    .padding(
                        start = spacings.spacingMedium,
                        end = spacings.spacingMedium,
                        bottom = spacings.spacingMedium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box takes its 0.65 share even when sponsors is null, so a top button still
                // stays in the right-hand 0.35 of the row.
                Box(modifier = Modifier.weight(0.65f)) {
                    sponsors?.let { bigSponsorDrawer(modifier = Modifier, sponsors = it) }
                }
                if (buttonTop != null) {
                    ModuleHeaderButton(
                        button = buttonTop, buttonAction = buttonAction,
                        modifier = Modifier.align(Alignment.CenterVertically).weight(0.35f)
                    )
                } else if (position == ButtonHeaderPosition.TOP) {
                    ModuleHeaderButton(
                        button = moduleHeaderModel.buttonHeader, buttonAction = buttonAction,
                        modifier = Modifier.align(Alignment.CenterVertically).weight(0.35f)
                    )
                }
            }
        }
    }
}

/**
 * Wraps the module content with an optional header (title + button) and footer button.
 *
 * @param moduleHeaderModel The header configuration for this module.
 * @param buttonAction Callback for all module header button interactions.
 * @param isVisible When true (and not ready), renders the header, content and footer; otherwise reports Idle.
 * @param isReady When true, signals readiness without rendering content.
 * @param onStateChange Callback to report loading state changes (Idle/Ready).
 * @param headerTitle Fallback title string rendered when [moduleHeaderModel] has no explicit title.
 * @param gridConfig The [GridConfig] for the current module; the header colours do not read it.
 * @param content Module-specific body content rendered between the header and the footer button.
 */
@Composable
fun ModuleHeaderFooter(
    moduleHeaderModel: ModuleHeaderModel, buttonAction: (PageTarget) -> Unit,
    isVisible: Boolean,
    isReady: Boolean? = false, onStateChange: ((ScreenState) -> Unit)? = null,
    headerTitle: String = "", gridConfig: GridConfig? = null,
    content: @Composable () -> Unit
) {
    // Derive the header colors from the theme.
    val appThemeOverrides = colorsOverrides
    // The title colour comes from pickReadableTextColor, given the theme background as a hex
    // string and onSurface as the default, so it tracks the current theme.
    ProvideGalnoRex(
        overridesColors = appThemeOverrides,
        titleColor = pickReadableTextColor(
            defaultLongColor = colors.surface.onSurface,
            baseTextColor = "TEXT_STRONG",
            bgColor = colors.backgroundColor.toHexString(),
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Branch order matters: readiness is checked first, so isReady true reports Ready and
            // renders nothing, even when isVisible is true. A null isReady counts as not ready.
            // For example, isReady null with isVisible false reports Idle. The callback runs
            // during composition, so it fires again on every recomposition that reaches its
            // branch, and it is skipped when onStateChange is null.
            when {
                isReady == true -> onStateChange?.invoke(ScreenState.Ready)
                isVisible -> {
                    // The top and bottom spacers are only emitted in the visible branch, so a
                    // hidden or ready module takes no vertical space.
                    Spacer(modifier = Modifier.height(spacings.spacingMedium))
                    HeaderTitleButton(moduleHeaderModel, headerTitle, buttonAction)
                    // The caller's body goes between the header and the footer. The footer reads
                    // the same model, so the header and footer never both show buttonHeader.
                    content()
                    FooterButton(moduleHeaderModel, buttonAction)
                    Spacer(modifier = Modifier.height(spacings.spacingMedium))
                }
                else -> onStateChange?.invoke(ScreenState.Idle)
            }
        }
    }
}
