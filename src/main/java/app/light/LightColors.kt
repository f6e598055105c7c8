/*
 * Assembles the light-mode color scheme for AppColorScheme. One ColorProvider, made from the
 * config, feeds every palette set, and each set is created once, at construction, for its
 * overridden slot. Only primary comes from the constructor, defaulting to ShadowColors, so a
 * caller can swap the text set and keep the rest. surfaceVariant is the only slot built from fixed
 * colors instead of the provider.
 */
package app.light

import app.config.ThemeConfig
import app.theme.AppColorScheme
import app.theme.ButtonColors2
import app.theme.CheckColors
import app.theme.ColorSetBundle
import app.theme.DialogColorsBase
import app.theme.ListColorsBase
import app.theme.NavigationColors
import app.theme.OverlayColorsBase
import app.theme.PaletteColorsBase
import app.theme.SurfaceColorsBase
import app.theme.SwitchColorsBase
import app.theme.TabColorsBase
import app.theme.TextColors2
import app.theme.ToastColorsBase
import app.theme.ToggleColors
import app.theme.providers.ColorProvider
import app.theme4.PlayerListColors
import app.ui.palette.BadgeColors
import app.ui.palette.BorderColors
import app.ui.palette.ButtonColors
import app.ui.palette.ContentColors
import app.ui.palette.DialogColors
import app.ui.palette.DividerColors
import app.ui.palette.FocusColors
import app.ui.palette.FooterColors
import app.ui.palette.HighlightColors
import app.ui.palette.IconColors
import app.ui.palette.InputColors
import app.ui.palette.LinkColors
import app.ui.palette.ListColors
import app.ui.palette.OverlayColors
import app.ui.palette.PaletteColors
import app.ui.palette.ProgressColors
import app.ui.palette.ScrimColors
import app.ui.palette.ScrollbarColors
import app.ui.palette.ShadowColors
import app.ui.palette.SnackbarColors
import app.ui.palette.SurfaceColors
import app.ui.palette.SwitchColors
import app.ui.palette.TabColors
import app.ui.palette.TextColors
import app.ui.palette.ToastColors
import app.ui.palette.TooltipColors

/**
 * The color scheme of light mode. Every set is built once, from the brand sets of config.
 * Text is black (ShadowColors); dark mode differs only in its text set.
 */
open class LightColors(
    config: ThemeConfig,
    override val primary: app.theme.TextColors = ShadowColors(),
) : AppColorScheme() {
    /**
     * Properties initialize in declaration order, so this must stay above the sets that read it;
     * moved below them, they would be built while provider is still null.
     */
    private val provider = ColorProvider(config)

    /**
     * Every set below receives this same provider instance, so all of them read one config.
     */
    override val background: SurfaceColorsBase = SurfaceColors(provider)
    override val secondary: app.theme.BorderColors = IconColors(provider)
    override val tertiary: TabColorsBase = TabColors(provider)
    /**
     * Two TextColors types meet here: error holds the palette TextColors inside the ChipColors2
     * slot, while primary is typed as app.theme.TextColors.
     */
    override val error: app.theme.ChipColors2 = TextColors(provider)
    override val outline: app.theme.OverlayColors = HighlightColors(provider)
    override val inverse: app.theme.CardColors2 = BorderColors(provider)
    override val onPrimary: DialogColorsBase = DialogColors(provider)
    override val onSecondary: ButtonColors2 = ButtonColors(provider)
    override val onTertiary: app.theme.InputColors = InputColors(provider)
    override val onError: NavigationColors = ProgressColors(provider)
    override val onBackground: PaletteColorsBase = PaletteColors(provider)
    override val onSurfaceVariant: app.theme.ShadowColors = ScrimColors(provider)
    override val scrim: ColorSetBundle = ColorSetBundle(provider)
    // Names and categories drawn over an image (its dark gradient): white.
    override val surfaceVariant: PlayerListColors = PlayerListColors(null, null, androidx.compose.ui.graphics.Color.White, null, androidx.compose.ui.graphics.Color.White)
    override val surfaceTint: OverlayColorsBase = OverlayColors(provider)
    override val shadow: app.theme.FooterColors = FooterColors(provider)
    override val divider: CheckColors = DividerColors(provider)
    override val chip: app.theme.ScrollbarColors = BadgeColors(provider)
    override val tooltip: ToastColorsBase = ToastColors(provider)
    override val switchTrack: SwitchColorsBase = SwitchColors(provider)
    /**
     * The app.theme SurfaceColors type of this slot is not the palette SurfaceColors used for
     * background; this slot holds SnackbarColors.
     */
    override val shape: app.theme.SurfaceColors = SnackbarColors(provider)
    override val elevation: TextColors2 = TooltipColors(provider)
    override val ripple: app.theme.IconColors = ScrollbarColors(provider)
    override val focus: app.theme.DividerColors = LinkColors(provider)
    override val hover: ListColorsBase = ListColors(provider)
    override val typography: app.theme.ProgressColors = FocusColors(provider)
    /**
     * As with every set here, this is built once from the provider, so the colors only follow a
     * changed config in a new LightColors instance.
     */
    override val motion: ToggleColors = ContentColors(provider)
}
