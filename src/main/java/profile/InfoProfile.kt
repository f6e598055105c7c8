/*
 * Draws the header row of a profile screen from a FanUser: an avatar or initial, the full name, a
 * second line, and a trailing chevron on the user's own profile. InfoProfile picks theme colours,
 * wraps ImageProfileDrawer in MakerImageProfileItemColor, and lays out two TextInfo lines in a
 * weighted column. Edit actions reach onClickEditProfile only when isOwnProfile is true, whether
 * the user taps the whole row or the second line.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.FanUser
import app.navigation4.toHexString
import app.ui.components.ImageProfileDrawer
import app.ui.utils.IconUtils
import app.ui.utils.pickReadableTextColor
import ui.theme.LocalColors
import ui.theme.getColors
import ui.theme.getColorsOverrides
import ui.theme.getObjectStyle
import ui.theme.getTypography
import ads.AppColors
import theme.colors.profile.ProfileColor
import theme.colors.profile.MakerImageProfileItemColor
import theme.colors.profile.ProfileItemType
import com.weldaria.maker.common.R

@Composable
fun InfoProfile(
    fanUser: FanUser,
    loginType: String,
    item: ProfileItemType? = null,
    isOwnProfile: Boolean,
    onClickEditProfile: () -> Unit
) {
    val backgroundColor = getColors().backgroundColor.toHexString()
    // The theme's primary text colour is checked against the hex background to get a readable
    // colour for the avatar's placeholder initial.
    val placeholderTextColor = pickReadableTextColor(
        getColors().text.primary,
        "TEXT_STRONG",
        backgroundColor
    )
    val color = AppColors.background()

    // The whole row is clickable. On another fan's profile the tap is consumed and nothing
    // happens.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(16.dp)
            .clickable(
                onClick = {
                    if (isOwnProfile) {
                        onClickEditProfile()
                    }
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MakerImageProfileItemColor(
            overridesColors = getColorsOverrides(),
            screenType = item
        ) {
            // The placeholder shows only the first character of the name, so "Ana" gives "A". An
            // empty name gives "" instead of failing on name[0].
            ImageProfileDrawer(
                text = if (fanUser.name.isEmpty()) "" else fanUser.name[0].toString(),
                imageUrl = fanUser.avatar,
                color = placeholderTextColor
            )
        }
        // weight(1f) gives the text column all the width left over, which keeps the chevron at the
        // end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The name and surname are joined with a space, so an empty surname leaves a trailing
            // space. The empty onClick is never used, because full-width text gets no clickable
            // modifier.
            TextInfo(
                text = fanUser.name + " " + fanUser.surname,
                style = getTypography().title,
                isFullWidth = true,
                onClick = {}
            )
            // Shows the edit label on the own profile and the uuid otherwise. Tapping it calls
            // onClickEditProfile only on the own profile.
            TextInfo(
                text = if (isOwnProfile) {
                    stringResource(R.string.edit_profile)
                } else {
                    fanUser.uuid
                },
                style = getTypography().subtitle,
                isFullWidth = false,
                onClick = {
                    if (isOwnProfile) {
                        onClickEditProfile()
                    }
                },
            )
        }
        // The tint uses rowArrowColorFan!!, so that colour must be set before an own profile is
        // drawn.
        if (isOwnProfile) {
            Icon(
                painter = painterResource(
                    IconUtils.getIconResourceId(
                        "chevron_right",
                        getObjectStyle().iconStyle,
                    ),
                ),
                contentDescription = null,
                tint = ProfileColor.colors.rowArrowColorFan!!
            )
        }
    }
}

@Composable
fun TextInfo(
    text: String,
    style: TextStyle,
    isFullWidth: Boolean,
    onClick: () -> Unit,
) {
    // The text is kept to one line and cut with an ellipsis. Only the non-full-width variant
    // attaches onClick, so isFullWidth decides whether the text can be tapped.
    Text(
        text = text,
        style = style,
        modifier = if (isFullWidth) {
            Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
        } else {
            Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable { onClick() }
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = LocalColors.current.getOnBackground(),
    )
}
