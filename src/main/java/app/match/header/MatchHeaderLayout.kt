/*
 * Places a title, a subtitle and a small GIF image in one row inside a ConstraintLayout scope
 * supplied by the caller. Two vertical guidelines at 15% and 85% of the parent width split the
 * row: the title fills the first band, the subtitle follows it, and the image sits after the
 * subtitle. Each element is centered vertically by linking its top and bottom to the parent.
 */
package app.match.header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import ui.theme.getColors
import ui.theme.getTypography
import unnamed.ColorHelper
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils

/**
 * Lays out a title, a subtitle and an image side by side inside a ConstraintLayout.
 */
@Composable
internal fun MatchHeaderLayout(
    subTitle: Int,
    cScope: ConstraintLayoutScope,
    title: String,
    url: String
) {
    with(cScope) {
        // Clears references and helpers left in the scope by earlier compositions, so createRefs
        // starts fresh on each recomposition.
        reset()
        val (line1, line2, line3) = createRefs()
        val guideline1 = createGuidelineFromStart(0.15f)
        val guideline2 = createGuidelineFromStart(0.85f)

        Text(
            modifier = Modifier.constrainAs(line1) {
                start.linkTo(parent.start)
                end.linkTo(guideline1)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The width spans the parent's start to the 15% guideline: in a 400dp parent the
                // title gets 60dp and wraps inside it.
                width = Dimension.fillToConstraints
            },
            style = getTypography().labelStyle,
            text = title,
            textAlign = TextAlign.Center,
            color = ColorHelper.textColor(),
        )

        Text(
            modifier = Modifier.constrainAs(line2) {
                start.linkTo(line1.end, 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(guideline2)
                // In a 400dp parent the subtitle runs from 76dp (60dp plus the 16dp gap) to 340dp,
                // which is 264dp wide.
                width = Dimension.fillToConstraints
            },
            style = getTypography().labelStyle,
            text = stringResource(subTitle),
            color = getColors().textColors.secondary
        )

        // Padding comes before size, so the 21dp image takes up 37dp of space.
        ImageLoaderUtils.loadGifImage(
            modifier = Modifier.padding(8.dp)
                .size(21.dp)
                .constrainAs(line3) {
                    start.linkTo(line2.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            url = url,
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter
        )
    }
}
