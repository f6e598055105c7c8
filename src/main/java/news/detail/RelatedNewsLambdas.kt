/*
 * Holds one shared composable lambda that draws a section header with the related_news string,
 * using the same large horizontal and small vertical theme padding.
 */
package news.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SectionHeader
import com.weldaria.maker.common.R
import ui.theme.getSpacings

object RelatedNewsLambdas {
    val RelatedNewsLambda: @Composable () -> Unit = {
        SectionHeader(
            modifier = Modifier.padding(
                horizontal = getSpacings().large,
                vertical = getSpacings().small
            ),
            text = stringResource(id = R.string.related_news)
        )
    }
}
