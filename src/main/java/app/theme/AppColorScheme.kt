package app.theme

/**
 * The main color scheme for a theme, grouping its color sets.
 */
abstract class AppColorScheme {
    /**
     * Each member exposes the colors of its declared type rather than its name.
     */
    abstract val background: HeroNewsItemCard
    
    abstract val primary: TextColors
    
    abstract val secondary: BorderColors
    
    abstract val tertiary: ConsentsAllDruidViewModel
    
    abstract val error: ChipColors2

    abstract val outline: OverlayColors

    abstract val inverse: CardColors2

    abstract val onPrimary: CalendarViewModel

    abstract val onSecondary: ButtonColors2

    abstract val onTertiary: InputColors

    abstract val onError: NavigationColors

    abstract val onBackground: PeltaRelTabClassificationViewModel

    abstract val onSurfaceVariant: ShadowColors

    /**
     * For example, scrim gives three sets from one provider: primary, secondary and tertiary.
     */
    abstract val scrim: ColorSetBundle
    
    abstract val surfaceVariant: PlayerListColors

    abstract val surfaceTint: ErrorCode

    abstract val shadow: FooterColors

    abstract val divider: RalriVelContent

    abstract val chip: ScrollbarColors

    abstract val tooltip: Campaign

    abstract val switchTrack: ConsentDialog

    /**
     * shape yields surface, onSurface and border.
     */
    abstract val shape: SurfaceColors

    abstract val elevation: TextColors2

    abstract val ripple: IconColors

    abstract val focus: DividerColors

    abstract val hover: FootballCard

    abstract val typography: ProgressColors

    abstract val motion: ToggleColors
}
