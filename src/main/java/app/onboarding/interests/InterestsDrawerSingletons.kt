/*
 * Supplies a composable header for a lazy list, showing the localized choose-interests title in
 * the theme's title style and text colour inside a full-size column. The lambda lives in an
 * object, so it is built once.
 */
package app.onboarding.interests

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
import ui.theme.spacings
import ui.theme.typography
import unnamed.textColor

/**
 * Because the lambda is a val on an object, every caller gets the same instance.
 */
internal object InterestsDrawerSingletons {
    // Header item of the interests drawer list
    val interestsDrawerLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier
                .fillMaxSize()
                .padding(vertical = spacings.large), Arrangement.Top
        ) {
            // This small top padding adds to the column's large vertical padding, so the title
            // sits lower than the column's top edge.
            Text(
                text = stringResource(R.string.choose_interests),
                modifier = Modifier.padding(top = spacings.small),
                color = textColor(),
                style = typography.title
            )
        }
    }
}
