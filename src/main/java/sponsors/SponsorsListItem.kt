/*
 * Shows one sponsor logo in a lazy list row, chosen by index from a SponsorsRow and loaded as a
 * GIF into a 30.dp-high slot.
 */
package sponsors

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.football.model.SponsorsRow
import ui.theme.AppTheme
import app.ui.utils.ImageLoaderUtils

class SponsorsListItem(val sponsors: SponsorsRow?) {

    @Composable
    fun LazyItemScope.invoke(index: Int){

        // A null row, sponsor or image falls back to an empty URL. The two widthIn calls cap the
        // width at the smaller of a third of the screen and 150.dp: a 360dp screen gives 120.dp,
        // and a 600dp screen gives 150.dp.
        ImageLoaderUtils.loadGifImage(
            url = sponsors?.sponsors?.get(index)?.image?.url ?: "",
            modifier = Modifier
                .padding(AppTheme.LocalSpacings.current.size30)
                .widthIn(max = (LocalConfiguration.current.screenWidthDp / 3).dp)
                .height(30.dp)
                .widthIn(max = 150.dp),
            contentScale = ContentScale.Fit
        )
    }
}
