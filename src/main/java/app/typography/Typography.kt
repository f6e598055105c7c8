/*
 * Holds the app's text styles. The constructor takes one font family and one TextStyle per named
 * size, each defaulting to a fixed size, line height and weight, and each stored property passes
 * its parameter through withFontFamily with that family. The Material and role names further down
 * are getters that hand back one of those stored styles, so many names share one instance, and
 * changing a base style changes every alias of it. Only strikeStyle builds a new style, copying
 * body10 with a line-through decoration on each read.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so Typography() gives the full set, and a caller may pass any
 * single style, which then goes through the same withFontFamily step as the defaults. Line heights
 * follow a ratio per group: title10 and title20 use 1.2 times the size (32 to 38.4, 28 to 33.6),
 * title30 1.3 (24 to 31.2), title40 1.5 (20 to 30), title50 and title60 1.4 (16 to 22.4, 12 to
 * 16.8), body10 1.5 (14 to 21), body20 1.6 (12 to 19.2) and body30 1.7 (10 to 17).
 */
class Typography(
    defaultFormFamily: FontFamily = AppFonts.defaultFamily,
    title10: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 38.4.sp, fontWeight = FontWeight.Bold),
    title20: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 33.6.sp, fontWeight = FontWeight.Bold),
    title30: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 31.2.sp, fontWeight = FontWeight.Bold),
    title40: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 30.0.sp, fontWeight = FontWeight.Bold),
    title50: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.4.sp, fontWeight = FontWeight.Bold),
    title50m: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.4.sp, fontWeight = FontWeight.Medium),
    title60: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.8.sp, fontWeight = FontWeight.Bold),
    body10: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 21.0.sp, fontWeight = FontWeight.Normal),
    body10Italic: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 21.0.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic),
    body10b: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 21.0.sp, fontWeight = FontWeight.Bold),
    body10bItalic: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 21.0.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
    body20: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 19.2.sp, fontWeight = FontWeight.Normal),
    body20b: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 19.2.sp, fontWeight = FontWeight.Bold),
    body30: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 17.0.sp, fontWeight = FontWeight.Normal),
    button10: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold),
    text10bUppercase: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 12.sp, fontWeight = FontWeight.Bold),
    text10m: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 12.sp, fontWeight = FontWeight.Medium),
    text20bUppercase: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 10.sp, fontWeight = FontWeight.Bold),
    text20m: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 10.sp, fontWeight = FontWeight.Medium),
    text30m: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 10.sp, fontWeight = FontWeight.Medium),
    text30b: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 10.sp, fontWeight = FontWeight.Bold),
    text40m: TextStyle = TextStyle(fontSize = 8.sp, lineHeight = 10.sp, fontWeight = FontWeight.Medium),
    text40b: TextStyle = TextStyle(fontSize = 8.sp, lineHeight = 10.sp, fontWeight = FontWeight.Bold),
    number10: TextStyle = TextStyle(fontSize = 112.sp, lineHeight = 112.sp, fontWeight = FontWeight.Bold),
    number20: TextStyle = TextStyle(fontSize = 56.sp, lineHeight = 56.sp, fontWeight = FontWeight.Bold),
    number30: TextStyle = TextStyle(fontSize = 40.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold),
    number40: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold),
    numberHugeRegular: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Normal),
    formLabel: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal),
    formPlaceholder: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 18.0.sp, fontWeight = FontWeight.Normal),
    formInput: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 21.0.sp, fontWeight = FontWeight.Normal),
    formHelperText: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 12.sp, fontWeight = FontWeight.Normal),
    navLabelDefault: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal),
    navLabelActive: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold),
    tag10: TextStyle = TextStyle(fontSize = 8.sp, lineHeight = 8.sp, fontWeight = FontWeight.Bold),
    tag20: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold),
    streakLetter: TextStyle = TextStyle(fontSize = 8.sp, lineHeight = 8.sp, fontWeight = FontWeight.Normal),
    ) {
    // On the right-hand side the name refers to the constructor parameter, which shadows the
    // property being declared, so each property is built from the value passed in. Renaming a
    // parameter without renaming its property would leave the initializer pointing at the property
    // itself.
    val title10 = title10.withFontFamily(defaultFormFamily)
    val title20 = title20.withFontFamily(defaultFormFamily)
    val title30 = title30.withFontFamily(defaultFormFamily)
    val title40 = title40.withFontFamily(defaultFormFamily)
    val title50 = title50.withFontFamily(defaultFormFamily)
    val title50m = title50m.withFontFamily(defaultFormFamily)
    val title60 = title60.withFontFamily(defaultFormFamily)
    // The body10 variants keep the same size and line height, 14 sp on 21 sp, and differ only in
    // weight and style, so mixing them in one block does not change its line spacing.
    val body10 = body10.withFontFamily(defaultFormFamily)
    val body10Italic = body10Italic.withFontFamily(defaultFormFamily)
    val body10b = body10b.withFontFamily(defaultFormFamily)
    val body10bItalic = body10bItalic.withFontFamily(defaultFormFamily)
    val body20 = body20.withFontFamily(defaultFormFamily)
    val body20b = body20b.withFontFamily(defaultFormFamily)
    val body30 = body30.withFontFamily(defaultFormFamily)
    val button10 = button10.withFontFamily(defaultFormFamily)
    // From here to text30b line height equals font size, 12 sp on 12 sp and 10 sp on 10 sp, so
    // each line box is only as tall as the text size.
    val text10bUppercase = text10bUppercase.withFontFamily(defaultFormFamily)
    val text10m = text10m.withFontFamily(defaultFormFamily)
    val text20bUppercase = text20bUppercase.withFontFamily(defaultFormFamily)
    val text20m = text20m.withFontFamily(defaultFormFamily)
    val text30m = text30m.withFontFamily(defaultFormFamily)
    val text30b = text30b.withFontFamily(defaultFormFamily)
    // These styles depart from that equal ratio by setting 8 sp text on a 10 sp line.
    val text40m = text40m.withFontFamily(defaultFormFamily)
    val text40b = text40b.withFontFamily(defaultFormFamily)
    // The number styles also set line height equal to size, from 112 sp down to 32 sp, all bold;
    // numberHugeRegular differs at 32 sp on 40 sp with normal weight, a 1.25 ratio.
    val number10 = number10.withFontFamily(defaultFormFamily)
    val number20 = number20.withFontFamily(defaultFormFamily)
    val number30 = number30.withFontFamily(defaultFormFamily)
    val number40 = number40.withFontFamily(defaultFormFamily)
    val numberHugeRegular = numberHugeRegular.withFontFamily(defaultFormFamily)
    // formInput (14 sp on 21 sp) and formPlaceholder (12 sp on 18 sp) both use a 1.5 ratio, while
    // formLabel and formHelperText keep line height equal to size.
    val formLabel = formLabel.withFontFamily(defaultFormFamily)
    val formPlaceholder = formPlaceholder.withFontFamily(defaultFormFamily)
    val formInput = formInput.withFontFamily(defaultFormFamily)
    val formHelperText = formHelperText.withFontFamily(defaultFormFamily)
    // navLabelDefault and navLabelActive differ only in weight, normal against bold, so switching
    // a label between them keeps its 14 sp size and line height.
    val navLabelDefault = navLabelDefault.withFontFamily(defaultFormFamily)
    val navLabelActive = navLabelActive.withFontFamily(defaultFormFamily)
    // tag10 sets 8 sp on 8 sp, while tag20 sets 10 sp on 14 sp, a 1.4 ratio; streakLetter matches
    // tag10's size and line height at normal weight.
    val tag10 = tag10.withFontFamily(defaultFormFamily)
    val tag20 = tag20.withFontFamily(defaultFormFamily)
    val streakLetter = streakLetter.withFontFamily(defaultFormFamily)

    // The Material names that callers read, each the nearest style above by size and weight.
    val bodyLarge: TextStyle get() = body10
    val bodyMedium: TextStyle get() = body20
    val bodySmall: TextStyle get() = body30
    val titleLarge: TextStyle get() = title30
    val titleMedium: TextStyle get() = title50
    val titleSmall: TextStyle get() = title60
    val labelLarge: TextStyle get() = button10
    val labelMedium: TextStyle get() = text10m
    val labelSmall: TextStyle get() = text20m
    // title and subtitle pair title40 (20 sp bold) with title50m (16 sp medium); caption reads the
    // same instance as bodyMedium.
    val title: TextStyle get() = title40
    val subtitle: TextStyle get() = title50m
    val caption: TextStyle get() = body20

    // The role names other callers read, each mapped onto the style above of that size and weight.
    val body: TextStyle get() = body10
    val bodyStyle: TextStyle get() = body10
    val bodyText: TextStyle get() = body10
    val bodyRegular: TextStyle get() = body10
    val baseStyle: TextStyle get() = body10
    val regular: TextStyle get() = body10
    val textStyle: TextStyle get() = body10
    val style: TextStyle get() = body10
    val description: TextStyle get() = body10
    val htmlBody: TextStyle get() = body10
    val cardBody: TextStyle get() = body10
    val detailText: TextStyle get() = body10
    val infoStyle: TextStyle get() = body10
    val link: TextStyle get() = body10
    val message: TextStyle get() = body10
    val nameText: TextStyle get() = body10
    val clubStyle: TextStyle get() = body10
    val roleStyle: TextStyle get() = body10
    val classificationTeamName: TextStyle get() = body10
    val highlighted: TextStyle get() = body10b
    val bodyBold: TextStyle get() = body10b
    val highlight: TextStyle get() = body10b
    val bodyHighlight: TextStyle get() = body10b
    val bodyEmphasis: TextStyle get() = body10b
    val valueStyle: TextStyle get() = body10b
    val value: TextStyle get() = body10b
    val statValue: TextStyle get() = body10b
    val statValueStyle: TextStyle get() = body10b
    val statValueHighlighted: TextStyle get() = body10b
    val statTitle: TextStyle get() = body10b
    // statSubtitle goes through caption, which is itself body20, so it resolves in two steps to
    // the 12 sp regular style.
    val statSubtitle: TextStyle get() = caption
    val pointsStyle: TextStyle get() = body10b
    val nameStyle: TextStyle get() = body10b
    val teamNameStyle: TextStyle get() = body10b
    val teamName: TextStyle get() = body10b
    val playerName: TextStyle get() = body10b
    val classificationPoints: TextStyle get() = body10b
    val small: TextStyle get() = body20
    val footnoteStyle: TextStyle get() = body20
    val publishedAt: TextStyle get() = body20
    val publishedStyle: TextStyle get() = body20
    val itemDate: TextStyle get() = body20
    val cardDate: TextStyle get() = body20
    val dateStyle: TextStyle get() = body20
    val dateTextStyle: TextStyle get() = body20
    val tableStyle: TextStyle get() = body20
    val keyStyle: TextStyle get() = body20
    val fileName: TextStyle get() = body20
    val eventNormal: TextStyle get() = body20
    val chipUnselected: TextStyle get() = body20
    val positionStyle: TextStyle get() = body20b
    val rankingStyle: TextStyle get() = body20b
    val classificationPosition: TextStyle get() = body20b
    val chipSelected: TextStyle get() = body20b
    val eventAssist: TextStyle get() = body30
    val overline: TextStyle get() = body30
    val label: TextStyle get() = text10m
    val labelStyle: TextStyle get() = text10m
    val categoryStyle: TextStyle get() = text10m
    val category: TextStyle get() = text10m
    val itemCategory: TextStyle get() = text10m
    val cardCategory: TextStyle get() = text10m
    val tagStyle: TextStyle get() = text10m
    val topLabel: TextStyle get() = text10m
    val bottomLabel: TextStyle get() = text10m
    val numberLabel: TextStyle get() = text10m
    val nameLabel: TextStyle get() = text10m
    val countDownLabel: TextStyle get() = text10m
    val calendarLabel: TextStyle get() = text10m
    // bodySmallM resolves to text10m, 12 sp medium on a 12 sp line, not to body30 as bodySmall
    // does.
    val bodySmallM: TextStyle get() = text10m
    val button: TextStyle get() = button10
    val buttonLabel: TextStyle get() = button10
    val buttonText: TextStyle get() = button10
    val buttonStyle: TextStyle get() = button10
    val headline: TextStyle get() = title30
    val heading: TextStyle get() = title40
    val titleStyle: TextStyle get() = title50
    val titleText: TextStyle get() = title50
    val sectionTitle: TextStyle get() = title50
    val sectionTitleStyle: TextStyle get() = title50
    val sectionHeader: TextStyle get() = title50
    val cardTitle: TextStyle get() = title50
    val itemTitle: TextStyle get() = title50
    val headerTitle: TextStyle get() = title50
    val topBarTitle: TextStyle get() = title50
    val groupTitle: TextStyle get() = title50
    val roundTitle: TextStyle get() = title50
    val propertyTitle: TextStyle get() = title50
    val cardHeader: TextStyle get() = title50
    val header: TextStyle get() = title50
    // These number aliases point at title50, the 16 sp bold title, not at the number styles; only
    // matchScoreBigger, score and countDownValue below use the large number sizes.
    val numberStyle: TextStyle get() = title50
    val number: TextStyle get() = title50
    val numberText: TextStyle get() = title50
    val playerNumber: TextStyle get() = title50
    val cardNumber: TextStyle get() = title50
    val priceStyle: TextStyle get() = title50
    val subtitleStyle: TextStyle get() = title50m
    val subTitleStyle: TextStyle get() = title50m
    val subheading: TextStyle get() = title50m
    val titleMediumS: TextStyle get() = title50m
    // matchScoreBigger reads number30 at 40 sp, one step larger than score and countDownValue,
    // which read number40 at 32 sp.
    val matchScoreBigger: TextStyle get() = number30
    val score: TextStyle get() = number40
    val countDownValue: TextStyle get() = number40
    val input: TextStyle get() = formInput
    val inputText: TextStyle get() = formInput
    val hint: TextStyle get() = formPlaceholder
    val defaultNavStyle: TextStyle get() = navLabelDefault
    val activeNavStyle: TextStyle get() = navLabelActive
    // Struck-through body text, for old prices and crossed-out values.
    val strikeStyle: TextStyle get() = body10.copy(textDecoration = TextDecoration.LineThrough)
    // strikethroughText forwards to strikeStyle, so both names call copy on body10 at each read
    // and yield a new TextStyle every time; such instances compare equal by value but not by
    // reference.
    val strikethroughText: TextStyle get() = strikeStyle

    init {
        // These variants get the font family applied; their properties are declared above.
        body10Italic.withFontFamily(defaultFormFamily)
        body10bItalic.withFontFamily(defaultFormFamily)
        text30b.withFontFamily(defaultFormFamily)
        text40b.withFontFamily(defaultFormFamily)
    }
}
