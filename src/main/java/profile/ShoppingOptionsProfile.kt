/*
 * Uses the same sort-then-match rendering as the general profile options, applied to the purchase
 * entries. A matching option gets a credit-card or shopping-bag icon resolved against the current
 * theme's icon type, plus a localized label.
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

/**
 * Lists the purchase-related profile options. Only RALRIVEL and SHOPPING produce rows.
 */
@Composable
fun ShoppingOptionsProfile(
    onClickRalriVel: () -> Unit,
    profileOptions: List<ProfileOption>,
    modifier: Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Row order comes from the enum's sortKey rather than from list position, and an option
        // absent from the list is not drawn.
        profileOptions.sortedWith { o1, o2 -> compareValues(ProfileOption.valueOf(o1.name).sortKey(), ProfileOption.valueOf(o2.name).sortKey())  }.forEach {
            // Matching is on the option's name string with no else branch, so renaming an enum
            // constant drops its row without error.
            when (it.name) {
                "RALRIVEL" -> TextOptions(IconUtils.getIconResourceId("credit_card",Theme.objectStyle.iconType), stringResource(R.string.digital_pass), true, onClickOption = onClickRalriVel)
                "SHOPPING" -> TextOptions(IconUtils.getIconResourceId("shopping_bag",Theme.objectStyle.iconType), stringResource(R.string.up_purchases), true, onClickOption = {})
            }
        }
    }
}
