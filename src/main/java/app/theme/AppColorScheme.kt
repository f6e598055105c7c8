/*
 * Holds a theme's twenty-eight color sets as abstract properties that each subclass supplies, and
 * derives from them six private RoleColors bundles plus single Color values. Of those sets, the
 * derived values here read only background, onBackground, ripple and error. Public aliases hand
 * the bundles out under the names different screens read, both as open properties a subclass may
 * override and as final functions it can't. Every derived value is a getter, so each read builds a
 * fresh RoleColors from the sets' current values, and the base class reads no abstract member
 * while it is being constructed.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.theme4.PlayerListColors

/**
 * The main color scheme for a theme, grouping its color sets.
 */
abstract class AppColorScheme {
    /**
     * Supplies every bundle's onPrimary and the whole surface and brand bundles; all bundles but
     * feedback also take their background and error slots from here.
     */
    abstract val background: SurfaceColorsBase
    
    abstract val primary: TextColors
    
    abstract val secondary: BorderColors
    
    abstract val tertiary: TabColorsBase
    
    /**
     * Feeds only the feedback bundle, where chipText fills both primary and error; error() below
     * returns that bundle, not this set.
     */
    abstract val error: ChipColors2

    abstract val outline: OverlayColors

    abstract val inverse: CardColors2

    abstract val onPrimary: DialogColorsBase

    abstract val onSecondary: ButtonColors2

    abstract val onTertiary: InputColors

    abstract val onError: NavigationColors

    /**
     * Source of the text and neutral bundles and of single text colors below such as textColor,
     * labelText and valueText.
     */
    abstract val onBackground: PaletteColorsBase

    abstract val onSurfaceVariant: ShadowColors

    abstract val scrim: ColorSetBundle
    
    abstract val surfaceVariant: PlayerListColors

    abstract val surfaceTint: OverlayColorsBase

    abstract val shadow: FooterColors

    abstract val divider: CheckColors

    abstract val chip: ScrollbarColors

    abstract val tooltip: ToastColorsBase

    abstract val switchTrack: SwitchColorsBase

    abstract val shape: SurfaceColors

    abstract val elevation: TextColors2

    /**
     * Read only by the icon bundle, for its default, disabled and active tones.
     */
    abstract val ripple: IconColors

    abstract val focus: DividerColors

    abstract val hover: ListColorsBase

    abstract val typography: ProgressColors

    abstract val motion: ToggleColors

    /*
     * The roles other callers read on the scheme, each built from the sets above: text from the
     * text set (onBackground), icons from ripple, surfaces and brand tones from background,
     * neutral tones from onBackground and feedback from error.
     */
    private val textRoles: RoleColors
        get() = RoleColors(
            primary = onBackground.title,
            secondary = onBackground.subtitle,
            muted = onBackground.disabled,
            accent = onBackground.link,
            background = background.surface,
            onPrimary = background.onSurface,
            error = background.error,
            selectedTone = onBackground.selected
        )

    /**
     * secondary and muted both take disabledIcon, so reading either returns the same tone; the
     * last three slots match the text bundle's.
     */
    private val iconRoles: RoleColors
        get() = RoleColors(
            primary = ripple.defaultIcon,
            secondary = ripple.disabledIcon,
            muted = ripple.disabledIcon,
            accent = ripple.activeIcon,
            background = background.surface,
            onPrimary = background.onSurface,
            error = background.error
        )

    /**
     * primary and background both resolve to background.surface, while accent takes the brand tone
     * background.primary.
     */
    private val surfaceRoles: RoleColors
        get() = RoleColors(
            primary = background.surface,
            secondary = background.secondary,
            muted = background.tertiary,
            accent = background.primary,
            background = background.surface,
            onPrimary = background.onSurface,
            error = background.error
        )

    /**
     * Shares its secondary, muted and last three slots with the surface bundle; only primary and
     * accent (background.outline) differ.
     */
    private val brandRoles: RoleColors
        get() = RoleColors(
            primary = background.primary,
            secondary = background.secondary,
            muted = background.tertiary,
            accent = background.outline,
            background = background.surface,
            onPrimary = background.onSurface,
            error = background.error
        )

    /**
     * Its accent is onBackground.selected, the same tone the text bundle passes as selectedTone;
     * border, lines, statBar, support, outline() and secondary() all return this bundle.
     */
    private val neutralRoles: RoleColors
        get() = RoleColors(
            primary = onBackground.body,
            secondary = onBackground.hint,
            muted = onBackground.divider,
            accent = onBackground.selected,
            background = background.surface,
            onPrimary = background.onSurface,
            error = background.error
        )

    /**
     * feedback, highlight, warning, success and error() all return this one bundle, so by default
     * those roles share every tone; its background is the chip background and its accent the brand
     * primary.
     */
    private val feedbackRoles: RoleColors
        get() = RoleColors(
            primary = error.chipText,
            secondary = error.chipIcon,
            muted = error.chipBorder,
            accent = background.primary,
            background = error.chipBackground,
            onPrimary = background.onSurface,
            error = error.chipText
        )

    /**
     * Overriding an open property such as text changes only that name: the final functions text(),
     * textColors(), title() and the rest keep returning textRoles directly, so each open alias
     * that should change must be overridden on its own.
     */
    open val text: RoleColors get() = textRoles
    fun text(): RoleColors = textRoles
    open val textColors: RoleColors get() = textRoles
    fun textColors(): RoleColors = textRoles
    fun drawerText(): RoleColors = textRoles
    fun contentText(): RoleColors = textRoles
    open val label: RoleColors get() = textRoles
    open val header: RoleColors get() = textRoles
    fun title(): RoleColors = textRoles
    fun subtitle(): RoleColors = textRoles

    open val icon: RoleColors get() = iconRoles
    fun icon(): RoleColors = iconRoles
    fun icons(): RoleColors = iconRoles
    open val icons: RoleColors get() = iconRoles
    fun iconColors(): RoleColors = iconRoles
    open val iconColors: RoleColors get() = iconRoles

    open val surface: RoleColors get() = surfaceRoles
    /**
     * Returns the surface bundle, unlike the abstract background set that the same name reads
     * without parentheses.
     */
    fun background(): RoleColors = surfaceRoles
    open val card: RoleColors get() = surfaceRoles
    open val content: RoleColors get() = surfaceRoles
    fun content(): RoleColors = surfaceRoles
    fun backgrounds(): RoleColors = surfaceRoles
    open val material: RoleColors get() = surfaceRoles
    fun material(): RoleColors = surfaceRoles
    open val overlay: RoleColors get() = surfaceRoles
    fun overlay(): RoleColors = surfaceRoles
    open val field: RoleColors get() = surfaceRoles
    fun emptyState(): RoleColors = surfaceRoles
    fun foreground(): RoleColors = surfaceRoles
    fun Miscellaneous(): RoleColors = surfaceRoles
    open val selection: RoleColors get() = surfaceRoles
    open val navigation: RoleColors get() = surfaceRoles
    open val button: RoleColors get() = surfaceRoles
    fun button(): RoleColors = surfaceRoles
    fun buttonPalette(): RoleColors = surfaceRoles
    open val secondaryButton: RoleColors get() = surfaceRoles
    fun textButton(): RoleColors = surfaceRoles
    open val option: RoleColors get() = surfaceRoles
    open val selected: RoleColors get() = surfaceRoles
    open val unselected: RoleColors get() = surfaceRoles
    /**
     * Sits among the surface aliases but returns the text bundle, like the final title() function
     * above.
     */
    open val title: RoleColors get() = textRoles

    open val brand: RoleColors get() = brandRoles
    /**
     * Returns the brand bundle, while the primary property read without parentheses is the
     * TextColors set.
     */
    fun primary(): RoleColors = brandRoles
    fun brand(): RoleColors = brandRoles
    open val palette: RoleColors get() = brandRoles
    fun palette(): RoleColors = brandRoles
    open val accent: RoleColors get() = brandRoles
    open val chart: RoleColors get() = brandRoles
    fun chart(): RoleColors = brandRoles
    open val comparison: RoleColors get() = brandRoles
    fun comparison(): RoleColors = brandRoles
    fun comparator(): RoleColors = brandRoles
    open val stats: RoleColors get() = brandRoles
    // The comparison bars: their figures, their track, and the two teams' tones (home, away).
    open val statText: RoleColors get() = textRoles
    open val statBar: RoleColors get() = neutralRoles
    /**
     * playerColors() reads this open property, so overriding teams also changes both comparator
     * sides.
     */
    open val teams: RoleColors get() = brandRoles
    fun teamColors(): RoleColors = brandRoles
    fun teamChartColors(): RoleColors = brandRoles
    fun gradient(): RoleColors = brandRoles
    fun shades(): RoleColors = brandRoles
    fun badge(): RoleColors = brandRoles
    open val link: RoleColors get() = brandRoles
    open val info: RoleColors get() = brandRoles

    open val neutral: RoleColors get() = neutralRoles
    fun neutral(): RoleColors = neutralRoles
    open val border: RoleColors get() = neutralRoles
    fun border(): RoleColors = neutralRoles
    open val lines: RoleColors get() = neutralRoles
    fun lines(): RoleColors = neutralRoles

    open val feedback: RoleColors get() = feedbackRoles
    fun feedback(): RoleColors = feedbackRoles
    open val highlight: RoleColors get() = feedbackRoles
    fun highlight(): RoleColors = feedbackRoles
    open val warning: RoleColors get() = feedbackRoles
    open val success: RoleColors get() = feedbackRoles
    /**
     * Returns the feedback bundle, not the abstract ChipColors2 set named error.
     */
    fun error(): RoleColors = feedbackRoles

    // Single colors callers read on the scheme.
    open val onSurface: Color get() = background.onSurface
    /**
     * Same tone as contentColor and getOnBackground(): onBackground.body.
     */
    open val textColor: Color get() = onBackground.body
    open val contentColor: Color get() = onBackground.body
    open val labelText: Color get() = onBackground.caption
    open val valueText: Color get() = onBackground.title
    open val backgroundColor: Color get() = background.surface
    open val cardBackground: Color get() = background.surface
    open val borderBottomColor: Color get() = onBackground.divider
    open val onPrimaryContainer: Color get() = onBackground.title
    open val secondaryContainer: Color get() = background.secondary

    // The Material-style getters the consents sheet and switches read.
    fun getOnBackground(): Color = onBackground.body
    fun getPrimary(): Color = background.primary
    /**
     * Reads through the open text property rather than textRoles, so a subclass overriding text
     * changes this result; by default it is background.onSurface, the same as onSurface.
     */
    fun getOnPrimary(): Color = text.onPrimary
    fun getSurface(): Color = background.surface

    // The two compared players' tones in the comparator: the teams' home and away tones.
    fun playerColors(): PlayerSideColors =
        PlayerSideColors(PlayerSideColors.Side(teams.home), PlayerSideColors.Side(teams.away))
    /**
     * Delegates to playerColors(), so each call builds a new PlayerSideColors.
     */
    fun comparatorColors(): PlayerSideColors = playerColors()

    // The member area's reads: its screens' background, the fields' outline and the cancel buttons.
    open val backgroundProfileGradient1: Color get() = background.surface
    open val backgroundPrimary: Color get() = background.surface
    /**
     * Returns the neutral bundle, not the abstract outline set of type OverlayColors.
     */
    fun outline(): RoleColors = neutralRoles
    fun secondary(): RoleColors = neutralRoles

    // The comparator's list items' reads: the accent, surface, selection and support roles.
    fun accent(): RoleColors = brandRoles
    fun surface(): RoleColors = surfaceRoles
    fun selection(): RoleColors = surfaceRoles
    open val support: RoleColors get() = neutralRoles
    fun accents(): RoleColors = brandRoles
    fun highlights(): RoleColors = feedbackRoles
    open val main: RoleColors get() = brandRoles
    open val tabs: RoleColors get() = surfaceRoles
    fun surfaces(): RoleColors = surfaceRoles
    /**
     * Goes through the open button property, by default the surface bundle whose onPrimary is
     * background.onSurface, so this equals onSurface unless button is overridden; the final
     * textButton() function of the same name returns a whole RoleColors instead.
     */
    open val textButton: Color get() = button.onPrimary
}
