package app.theme

import app.theme4.PlayerListColors

/**
 * The main color scheme for a theme, grouping its color sets.
 */
abstract class AppColorScheme {
    /**
     * Each member exposes the colors of its declared type rather than its name.
     */
    abstract val background: SurfaceColorsBase
    
    abstract val primary: TextColors
    
    abstract val secondary: BorderColors
    
    abstract val tertiary: TabColorsBase
    
    abstract val error: ChipColors2

    abstract val outline: OverlayColors

    abstract val inverse: CardColors2

    abstract val onPrimary: DialogColorsBase

    abstract val onSecondary: ButtonColors2

    abstract val onTertiary: InputColors

    abstract val onError: NavigationColors

    abstract val onBackground: PaletteColorsBase

    abstract val onSurfaceVariant: ShadowColors

    /**
     * For example, scrim gives three sets from one provider: primary, secondary and tertiary.
     */
    abstract val scrim: ColorSetBundle
    
    abstract val surfaceVariant: PlayerListColors

    abstract val surfaceTint: OverlayColorsBase

    abstract val shadow: FooterColors

    abstract val divider: CheckColors

    abstract val chip: ScrollbarColors

    abstract val tooltip: ToastColorsBase

    abstract val switchTrack: SwitchColorsBase

    /**
     * shape yields surface, onSurface and border.
     */
    abstract val shape: SurfaceColors

    abstract val elevation: TextColors2

    abstract val ripple: IconColors

    abstract val focus: DividerColors

    abstract val hover: ListColorsBase

    abstract val typography: ProgressColors

    abstract val motion: ToggleColors
}
