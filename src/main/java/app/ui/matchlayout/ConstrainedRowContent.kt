package app.ui.matchlayout

import androidx.annotation.DrawableRes
import androidx.collection.textColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import rugby.pickplayer.ui.ImageSource
import rugby.pickplayer.ui.PickPlayer
import ui.theme.spacings
import ui.theme.typography

/**
 * **Member Functions:**
 * 1. [invoke] - Renders a row of three constrained items inside a ConstraintLayout:
 *    - An image placed between the parent start and a guideline at 15% of the width.
 *    - A pick player item placed after the image.
 *    - Single-line, start-aligned text placed after the pick player item, filling the rest of the row.
 *
 * @property text The text to display at the end of the row.
 * @property scope The ConstraintLayout scope the items are constrained in.
 * @property onRecompose The callback to run when the scope's helpers change.
 * @property label The label shown in the pick player item.
 * @property imageRes The drawable resource of the leading image in the row.
 */

internal class ConstrainedRowContent(
    @DrawableRes private val imageRes: Int,
    private val scope: ConstraintLayoutScope,
    private val label: String,
    private val text: String,
    private val onRecompose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Read before reset() and the new constraints, so the check at the end can tell whether
        // this pass changed the helpers.
        val helpersHashCode = scope.helpersHashCode

        with(scope) {
            // Clears the scope's earlier references and helpers, so this pass rebuilds them from
            // scratch.
            reset()
            val (foundationImg, pickPlayer, pickPlayerLabel) = createRefs()
            // Sits at 15% of the parent width. On a 400 dp row it is 60 dp from the start.
            val halfLine = createGuidelineFromStart(fraction = 0.15f)
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = Modifier
                    .size(spacings.size)
                    .constrainAs(foundationImg) {
                        start.linkTo(parent.start)
                        end.linkTo(halfLine)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Stretches the image across the span between the parent start and the
                        // guideline.
                        width = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.Fit,
            )
            PickPlayer(
                modifier = Modifier
                    .constrainAs(pickPlayer) {
                        start.linkTo(foundationImg.end, margin = 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                size = 48.dp,
                data = ImageSource.PickPlayerImageData(label)
            )
            Text(
                modifier = Modifier
                    .constrainAs(pickPlayerLabel) {
                        start.linkTo(pickPlayer.end, margin = 8.dp)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Takes whatever width is left after the pick player, up to the parent
                        // end. With one line and an ellipsis, long text is cut off instead of
                        // wrapping.
                        width = Dimension.fillToConstraints
                    },
                text = text,
                color = textColor(),
                style = typography.body,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The helpers changed during this pass, so the caller is told.
            if (helpersHashCode != scope.helpersHashCode) {
                onRecompose()
            }
        }
    }
}
