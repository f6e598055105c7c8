/*
 * Holds the related-videos section header as one composable lambda, which shows the related_videos
 * string with vertical padding from the current spacing scale.
 */
package app.video.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SectionHeader
import ui.theme.LocalSpacings

internal object RelatedVideosSingletons {
    /**
     * Because it is a property, every caller passes the same lambda instance rather than building
     * a new one.
     */
    val relatedVideosHeader: @Composable () -> Unit = {
        val next : String = stringResource(id = com.weldaria.maker.common.R.string.related_videos)
        SectionHeader(modifier = Modifier.padding(
            vertical = LocalSpacings.current.size20
        ), text = next)
    }
}
