/*
 * Holds one shared composable lambda that draws a section header reading the next_article string,
 * padded by the theme's large horizontal and small vertical spacings.
 */
package news.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SectionHeader
import com.weldaria.maker.common.R
import ui.theme.getSpacings

object NextNewsLambdas {
    val NextNewsLambda: @Composable () -> Unit = {
        SectionHeader(
            modifier = Modifier.padding(
                horizontal = getSpacings().large,
                vertical = getSpacings().small
            ),
            text = stringResource(id = R.string.next_article)
        )
    }
}
