/*
 * Draws a user's profile drawer as a column: a profile header, an optional purchases section, an
 * optional configuration section and a logout row. Each section is shown only when profileOptions
 * holds that ConfigType, and each receives only the options of its own type. The drawer keeps no
 * state of its own. Every tap is passed to a callback from the caller, and the logout row only
 * calls onOpenDialogClicked.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.colors.profile.ProfileColor
import app.login2.ConfigType
import app.login2.ProfileOption
import app.mapping3.containsType
import app.model.FanUser
import app.ui.utils.IconUtils
import ui.theme.spacings
import ui.theme.objectStyle
import ui.theme.typography
import unnamed.ColorHelper

/**
 * Logout row. The clickable modifier comes before the padding, so the 16dp side padding is also
 * part of the tap target.
 */
@Composable
fun LogoutProfile(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource is looked up by the name "logout" together with the theme's icon
        // variant.
        Icon(
            painter = painterResource(id = IconUtils.getIconResourceId("logout", objectStyle.iconVariant)),
            contentDescription = "logout",
            modifier = Modifier.size(16.dp),
            tint = ColorHelper.iconColor(),
        )
        // rowTextColorFan must be set, because the !! throws if it is null.
        Text(
            text = stringResource(R.string.logout),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.5.dp),
            color = ProfileColor.colors.rowTextColorFan!!,
            style = typography.buttonStyle,
        )
    }
}

/**
 * Callbacks are passed on to child composables without being wrapped, so their behaviour belongs
 * to the caller.
 */
@Composable
fun ProfileDrawer(
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites: () -> Unit,
    onClickConsents: () -> Unit,
    onClickAccount: () -> Unit,
    onOpenDialogClicked: () -> Unit,
    modifier: Modifier,
    user: FanUser? = null,
    loginType: String,
    isFan: Boolean,
    profileOptions: List<ProfileOption>
) {
    // If user is null, nothing is composed, not even the logout row.
    user?.let { user ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isFan is passed on as isOwnProfile.
            InfoProfile(
                fanUser = user,
                loginType = loginType,
                isOwnProfile = isFan,
                onClickEditProfile = onClickEditProfile,
            )
            Spacer(Modifier.padding(top = 16.dp))

            // The header and list appear only if containsType finds a SHOPPING option. For
            // example, with options [SHOPPING, CONFIG, CONFIG], this section gets one option and
            // the configuration section gets two.
            if (containsType(ConfigType.SHOPPING, profileOptions)) {
                Text(
                    text = stringResource(R.string.up_purchases),
                    modifier = Modifier.padding(spacings.horizontalSpacing, spacings.verticalSpacing),
                    color = ColorHelper.textColor(),
                    style = typography.sectionTitleStyle,
                )
                ShoppingOptionsProfile(
                    onClickRalriVel,
                    profileOptions.filter { it.type == ConfigType.SHOPPING },
                    modifier = Modifier,
                )
            }

            // Spacers stay in place even when a section is hidden. With both sections hidden,
            // three 16dp spacers leave 48dp between the header and the logout row.
            Spacer(Modifier.padding(top = 16.dp))

            if (containsType(ConfigType.CONFIG, profileOptions)) {
                Text(
                    text = stringResource(R.string.up_configuration),
                    modifier = Modifier.padding(spacings.horizontalSpacing, spacings.verticalSpacing),
                    color = ColorHelper.textColor(),
                    style = typography.sectionTitleStyle,
                )
                // The tickets entry reuses onClickRalriVel, and hasTickets is fixed at true;
                // only CONFIG options are passed in.
                OptionsProfile(
                    onClickRalriVel = onClickRalriVel,
                    isUserLoggedIn = true,
                    onClickFavourites =  onClickFavourites,
                    onClickInterests =  onClickInterests,
                    onClickConsents =  onClickConsents,
                    onClickAccount =  onClickAccount,
                    profileOptions.filter { it.type == ConfigType.CONFIG },
                    modifier = Modifier,
                )
            }

            Spacer(Modifier.padding(top = 16.dp))
            // Tapping logout only opens whatever dialog the caller supplies; the logout itself is
            // left to the caller.
            LogoutProfile(onOpenDialogClicked)
        }
    }
}
