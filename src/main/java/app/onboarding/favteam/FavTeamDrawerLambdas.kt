/*
 * Builds the header item for the favourite-team list: a full-size column, padded vertically by the
 * theme's large spacing, that shows the choose-favourite-team prompt in the onSurface colour and
 * title40 style.
 */
package app.onboarding.favteam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

object FavTeamDrawerLambdas {

    // Header Section
    val favTeamDrawerLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = getSpacings().large),
            verticalArrangement = Arrangement.Top
        ) {
            // The small top padding adds to the column's large vertical padding, so the prompt
            // sits a little below the column's top edge.
            Text(
                modifier = Modifier.padding(top = getSpacings().small),
                text = stringResource(R.string.choose_favourite_team),
                color = getColors().onSurface,
                style = getTypography().title40
            )
        }
    }
}
