package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colors of one role of the scheme (text, icons, brand, cards, charts...), built from the
 * scheme's own sets. Callers read the same few tones under several names, in property and in
 * function form: each name below returns one of the constructor tones.
 *
 * @param primary the main tone of the role.
 * @param secondary the weaker tone, for subtitles and labels.
 * @param muted the faint tone, for disabled content, dividers and borders.
 * @param accent the highlighted tone, for links, actions and selections.
 * @param background the surface the role is drawn on.
 * @param onPrimary the tone drawn over [primary] and [background].
 * @param error the tone of errors and negative values.
 * @param selectedTone the tone of a selected item, the accent unless the role has its own.
 */
class RoleColors(
    val primary: Color,
    val secondary: Color,
    val muted: Color,
    val accent: Color,
    val background: Color,
    val onPrimary: Color,
    val error: Color,
    private val selectedTone: Color = accent,
) {
    val main: Color get() = primary
    val body: Color get() = primary
    val title: Color get() = primary
    val heading: Color get() = primary
    val strong: Color get() = primary
    val regular: Color get() = primary
    val text: Color get() = primary
    val content: Color get() = primary
    val color: Color get() = primary
    val value: Color get() = primary
    val base: Color get() = primary
    val tint: Color get() = primary
    val enabled: Color get() = primary
    val home: Color get() = primary
    val highlighted: Color get() = accent
    val track: Color get() = muted
    val first: Color get() = primary
    val left: Color get() = primary
    val cold: Color get() = primary
    val header: Color get() = primary
    val icon: Color get() = primary
    val gradientStart: Color get() = primary
    val dark: Color get() = primary
    val surfaceTint: Color get() = primary

    val subtitle: Color get() = secondary
    val label: Color get() = secondary
    val light: Color get() = secondary
    val subtle: Color get() = secondary
    val placeholder: Color get() = secondary
    val tertiary: Color get() = secondary
    val second: Color get() = secondary
    val away: Color get() = secondary
    // The two compared teams as roles of their own: the first on this role's tone, the second on its weaker tone.
    val teamA: RoleColors get() = this
    val teamB: RoleColors get() = RoleColors(secondary, primary, muted, accent, background, onPrimary, error, selectedTone)
    val right: Color get() = secondary
    val gradientEnd: Color get() = secondary

    val disabled: Color get() = muted
    val divider: Color get() = muted
    val outline: Color get() = muted
    val border: Color get() = muted
    val neutral: Color get() = muted
    val scrim: Color get() = muted

    val action: Color get() = accent
    val selected: Color get() = selectedTone
    val highlight: Color get() = accent
    val positive: Color get() = accent
    val checkmark: Color get() = accent

    val surface: Color get() = background
    val surfaceVariant: Color get() = background
    val sheet: Color get() = background
    val raised: Color get() = background
    val card: Color get() = background
    val container: Color get() = background
    val inverse: Color get() = background
    val selectedBackground: Color get() = background
    val bg10: Color get() = background
    val bg20: Color get() = background
    val background1: Color get() = background
    val background2: Color get() = background
    val background3: Color get() = background
    val background4: Color get() = background

    val onSurface: Color get() = onPrimary
    val onBackground: Color get() = onPrimary
    val onSecondary: Color get() = onPrimary
    val onAccent: Color get() = onPrimary
    val onMain: Color get() = onPrimary
    val textPrimary: Color get() = onPrimary
    val iconTint: Color get() = onPrimary
    val fontColor: Color get() = onPrimary

    val negative: Color get() = error
    val errorBorder: Color get() = error

    fun primary(): Color = primary
    fun main(): Color = primary
    fun title(): Color = primary
    fun text(): Color = primary
    fun content(): Color = primary
    fun color(): Color = primary
    fun value(): Color = primary
    fun base(): Color = primary
    fun tint(): Color = primary
    fun icon(): Color = primary
    fun first(): Color = primary
    fun dark(): Color = primary
    fun secondary(): Color = secondary
    fun subtitle(): Color = secondary
    fun light(): Color = secondary
    fun second(): Color = secondary
    fun third(): Color = muted
    fun fourth(): Color = muted
    fun muted(): Color = muted
    fun border(): Color = muted
    fun outline(): Color = muted
    fun accent(): Color = accent
    fun background(): Color = background
    fun container(): Color = background
    fun onContainer(): Color = onPrimary
    fun message(): Color = secondary
    fun label(): Color = secondary
    fun error(): Color = error
    fun errorBorder(): Color = error
    fun overlay(): Color = scrim
    fun transparent(): Color = Color.Transparent
    fun strong(): Color = primary
    fun divider(): Color = muted
    fun disabled(): Color = muted
    fun hint(): Color = muted
    fun textColor(): Color = onPrimary

    // The comparator's reads: the strongest tone, the text on the primary tone as calls, the fourth tone.
    val black: Color get() = primary
    fun onPrimary(): Color = onPrimary
    fun onPrimaryText(): Color = onPrimary
    val quaternary: Color get() = fourth()
    val firstPlayer: PlayerSideColors.Side get() = PlayerSideColors.Side(first)
    val secondPlayer: PlayerSideColors.Side get() = PlayerSideColors.Side(second)
}
