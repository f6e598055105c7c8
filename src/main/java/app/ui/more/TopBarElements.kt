/*
 * Draws the More screen's profile avatar from initials of the fan's name, an avatar image from the
 * stored fan, and a text colour that pickReadableTextColor derives from the theme's primary and
 * strong backgrounds. Both fan lookups run in produceState coroutines keyed on the view model.
 * Until each lookup returns, the frames show empty initials and no image, and a new view model
 * restarts both lookups.
 */
package app.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.model.FanUser
import app.ui.components.ImageProfileDrawer
import app.ui.utils.pickReadableTextColor
import app.navigation4.toHexString
import theme.colors.profile.MakerImageProfileItemColor
import theme.colors.profile.ProfileItemType
import ui.theme.getColors
import ui.theme.getColorsOverrides

class TopBarElements(
    private val viewModel: MoreViewModel,
    private val textSize: TextUnit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loads the fan name outside composition, and a null or pending name becomes empty.
        val fanName =
            produceState<String?>(null, viewModel) {
                value = GetFanNameJob(viewModel)
            }.value ?: ""
        // The initials are only the first character: a name starting with "M" gives "M". An empty
        // name gives an empty string, so fanName[0] is never read on an empty string.
        val initials =
            if (fanName.isNotEmpty()) {
                fanName[0].toString()
            } else {
                ""
            }

        val appOverrides = getColorsOverrides()
        val themeColors = getColors()
        val strongColorText =
            pickReadableTextColor(
                foreground = themeColors.background.primary,
                targetTonality = "TEXT_STRONG",
                targetTonalityColor = themeColors.background.strong.toHexString(),
            )

        // The avatar is composed inside this wrapper, which receives the colour overrides, the
        // MORESCREEN item type and the chosen text colour.
        MakerImageProfileItemColor(
            appOverrides = appOverrides,
            type = ProfileItemType.MORESCREEN,
            color = strongColorText,
        ) {
            val localFan =
                produceState<FanUser?>(null, viewModel) {
                    // Reads the stored fan for the avatar outside composition too.
                    value = GetFanMeSharedPreferencesJob(viewModel)
                }.value
            // A missing fan or avatar passes an empty image string. The constructor's textSize
            // goes to radio, while the initials stay fixed at 14.sp.
            ImageProfileDrawer(
                initials = initials,
                textSize = 14.sp,
                iconImage = localFan?.avatar ?: "",
                radio = textSize,
            )
        }
    }
}
