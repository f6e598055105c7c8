/*
 * Lays out sponsor logos in centered rows anchored to the bottom of the screen. ShowSponsorList
 * cuts the list into chunks of four and passes each chunk to ShowSponsorRow, adding a fixed spacer
 * after every row, the last one included. Each row gives every logo a slot one fifth of the screen
 * width wide and loads it at a fixed height, scaled to fit.
 */
package app.splash.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.AppTheme

@Composable
fun ShowSponsorList(sponsorList: List<String>) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Rows of up to four sponsors, at most four rows
            for (i in sponsorList.indices step 4) {
                // i takes the values 0, 4, 8, 12 and 16, and the loop stops at 16, so at most 16
                // sponsors appear. For example, 18 sponsors give four full rows and the last two
                // are dropped. An empty list draws nothing inside the Box.
                if (i >= 16) break
                // minOf keeps the last chunk inside the list. With 6 sponsors, i = 4 takes
                // subList(4, 6), which is two logos.
                val rowSponsors = sponsorList.subList(i, minOf(i + 4, sponsorList.size))
                ShowSponsorRow(rowSponsors)
                Spacer(modifier = Modifier.height(AppTheme.LocalSpacings.current.size40))
            }
        }

    }
}

@Composable
fun ShowSponsorRow(sponsorList: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (sponsor in sponsorList) {
            // Min and max are equal, so each slot has a fixed width. On a 360 dp screen, integer
            // division gives 72 dp per slot, and the horizontal padding is taken from inside that
            // width. Four slots fill four fifths of the row.
            val baseModifier = Modifier
                .widthIn(
                    min = (LocalConfiguration.current.screenWidthDp / 5).dp,
                    max = (LocalConfiguration.current.screenWidthDp / 5).dp
                )
                .padding(horizontal = AppTheme.LocalSpacings.current.size20)
            Box(
                modifier = baseModifier,
                contentAlignment = Alignment.Center
            ) {
                loadGifImage(
                    url = sponsor,
                    modifier = Modifier.height(36.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
