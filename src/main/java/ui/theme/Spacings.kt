/*
 * Holds a scale of twelve dp steps, 4 to 80 dp by default, and many role names that each read one
 * step through a getter. The role names are body properties, so the data class's equals, hashCode,
 * copy and toString see only the twelve steps. A copy that changes one step moves every name
 * mapped to it.
 */
package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacings(
    val size10: Dp = 4.dp,
    val size20: Dp = 8.dp,
    val size30: Dp = 12.dp,
    val size40: Dp = 16.dp,
    val size50: Dp = 20.dp,
    val size60: Dp = 24.dp,
    val size70: Dp = 32.dp,
    val size80: Dp = 40.dp,
    val size90: Dp = 48.dp,
    val size100: Dp = 56.dp,
    val size110: Dp = 64.dp,
    val size120: Dp = 80.dp,
) {
    /**
     * The three steps most layouts use, by role: 8, 16 and 24 dp.
     */
    val small: Dp get() = size20
    /**
     * spacingMedium reads medium, which reads size40, so both follow that step; extraSmall and
     * xSmall both give size10, 4 dp by default.
     */
    val medium: Dp get() = size40
    val large: Dp get() = size60
    val extraSmall: Dp get() = size10
    val xSmall: Dp get() = size10
    val spacingMedium: Dp get() = medium

    // The role names other callers read, each mapped onto the step above that fits it.
    val horizontal: Dp get() = size40
    /**
     * For example, Spacings().copy(size40 = 20.dp) makes horizontalPadding, cardPadding, top,
     * bottom, start and end all 20 dp, while vertical and gap stay at size20, 8 dp.
     */
    val horizontalPadding: Dp get() = size40
    val contentPadding: Dp get() = size40
    val screenPadding: Dp get() = size40
    val cardPadding: Dp get() = size40
    val sheetPadding: Dp get() = size40
    val sectionPadding: Dp get() = size40
    val gutter: Dp get() = size40
    val edge: Dp get() = size40
    val screen: Dp get() = size40
    val listPadding: Dp get() = size40
    val inset: Dp get() = size40
    val outerSpacing: Dp get() = size40
    val spaceMedium: Dp get() = size40
    val top: Dp get() = size40
    val sectionTop: Dp get() = size40
    /**
     * Among the top names, countDownTop alone reads size30, 12 dp by default rather than 16.
     */
    val countDownTop: Dp get() = size30
    val bottom: Dp get() = size40
    val start: Dp get() = size40
    val end: Dp get() = size40
    val topPadding: Dp get() = size40
    val startPadding: Dp get() = size40
    val endPadding: Dp get() = size40
    val headerPadding: Dp get() = size40
    /**
     * The vertical names read size20, so with defaults vertical padding is half the horizontal, 8
     * dp against 16.
     */
    val vertical: Dp get() = size20
    val verticalPadding: Dp get() = size20
    val itemSpacing: Dp get() = size20
    val sectionGap: Dp get() = size40
    val rowPadding: Dp get() = size20
    val itemGap: Dp get() = size20
    val spacing: Dp get() = size20
    val gap: Dp get() = size20
    val regular: Dp get() = size20
    val verticalSpacing: Dp get() = size20
    val contentSpacing: Dp get() = size20
    val innerSpacing: Dp get() = size20
    val innerPadding: Dp get() = size20
    val listSpacing: Dp get() = size20
    val horizontalSpacing: Dp get() = size20
    val buttonSpacing: Dp get() = size20
    val spacingSmall: Dp get() = size20
    val smallSpacing: Dp get() = size20
    val spaceSmall: Dp get() = size20
    val item: Dp get() = size20
    val textPadding: Dp get() = size20
    val valueSpacing: Dp get() = size20
    val keySpacing: Dp get() = size20
    val dividerSpacing: Dp get() = size20
    val subtitleSpacing: Dp get() = size20
    val tiny: Dp get() = size10
    val xxSmall: Dp get() = size10
    val extraExtraSmall: Dp get() = size10
    val spacingXSmall: Dp get() = size10
    val iconPadding: Dp get() = size10
    val smallPlus: Dp get() = size30
    val spacingLarge: Dp get() = size60
    val spaceLarge: Dp get() = size60
    val xLarge: Dp get() = size60
    val sectionSpacing: Dp get() = size60
    /**
     * Sizes as well as gaps come from the scale here: by default iconSize is 24 dp, logo and
     * shield 32, image and icon container 48, row height 56 and image height 80.
     */
    val iconSize: Dp get() = size60
    val extraLarge: Dp get() = size70
    val logoSize: Dp get() = size70
    val shieldSize: Dp get() = size70
    val extraExtraLarge: Dp get() = size90
    val imageSize: Dp get() = size90
    val rowHeight: Dp get() = size100
    val padding: Dp get() = size20
    val spacerWidth: Dp get() = size20
    val labelEndPadding: Dp get() = size20
    val rowEndPadding: Dp get() = size40
    val iconContainerSize: Dp get() = size90
    val imageHeight: Dp get() = size120
    /** Half of the smallest step, 2 dp. */
    val size5: Dp get() = 2.dp
    /** The hero CTA's content lift, subtitle and button gaps (as the other hero variants space them). */
    val heroBottom: Dp get() = size110
    /**
     * subtitleTop and buttonTop read size20 and size40, 8 and 16 dp by default, so a copy that
     * changes those steps moves them too.
     */
    val subtitleTop: Dp get() = size20
    val buttonTop: Dp get() = size40
}
