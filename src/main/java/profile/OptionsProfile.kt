/*
 * Renders a top-aligned column of tappable profile rows. The incoming options are first ordered by
 * each option's sortKey. Each option named FAVOURITES, ACCOUNT, INTEREST or CONSENTS then becomes
 * a TextOptions row with an icon resolved for the current theme's icon type, a localized label and
 * its own click callback.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.login2.ProfileOption
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

@Composable
fun OptionsProfile(
    onClickRalriVel: () -> Unit,
    isUserLoggedIn: Boolean,
    onClickFavourites : () -> Unit,
    onClickInterests : () -> Unit,
    onClickConsents : () -> Unit,
    onClickAccount : () -> Unit,
    profileOptions: List<ProfileOption>,
    modifier: Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Sorting builds a new list in ascending sortKey order and leaves the caller's list
        // unchanged. sortedWith is stable, so options with equal keys keep their input order.
        profileOptions.sortedWith { o1, o2 -> compareValues(ProfileOption.valueOf(o1.name).sortKey(), ProfileOption.valueOf(o2.name).sortKey())  }.forEach {
            // Names without a branch, such as RALRIVEL or SHOPPING, draw nothing here, and a
            // duplicated option draws a duplicated row.
            when (it.name) {
                "FAVOURITES" -> TextOptions(IconUtils.getIconResourceId("heart",Theme.objectStyle.iconType),stringResource(R.string.favourites), true, onClickOption = onClickFavourites)
                "ACCOUNT" -> TextOptions(IconUtils.getIconResourceId("account",Theme.objectStyle.iconType),stringResource(R.string.account_title), true, onClickOption = onClickAccount)
                "INTEREST" -> TextOptions(IconUtils.getIconResourceId("star",Theme.objectStyle.iconType),stringResource(R.string.interests), true, onClickOption = onClickInterests)
                "CONSENTS" -> TextOptions(IconUtils.getIconResourceId("check_box",Theme.objectStyle.iconType),stringResource(R.string.consents), true, onClickOption = onClickConsents)
            }
        }
    }
}
