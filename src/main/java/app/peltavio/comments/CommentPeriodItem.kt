/*
 * Draws one row of the match comments list for a period event. A small icon and a text label sit
 * side by side, and both are taken from the comment's type. The icon is tinted with the theme's
 * secondary text color. The label can wrap to two lines and is cut off with an ellipsis after
 * that.
 */
package app.peltavio.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.teamscore.PeltaVioModels
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Reads only comment.type. The type supplies the icon resource and the label string, and that same
 * label also serves as the image's content description.
 */
@Composable
fun RenderCommentPeriodItem(comment: PeltaVioModels.CommentPeriodModel) {
    // The vertical xSmall padding and the start medium / end large padding are applied before
    // fillMaxWidth. The row therefore fills the parent's width with its content inset, and the end
    // inset is wider than the start.
    Row(
        modifier =
            Modifier
                .padding(vertical = getSpacings().xSmall)
                .padding(
                    start = getSpacings().medium,
                    end = getSpacings().large,
                ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the medium spacing value as the icon's side length, so the icon size changes with
        // the theme's spacing scale rather than with a fixed dp.
        Image(
            painter =
                painterResource(
                    comment.type.iconRes,
                ),
            contentDescription = stringResource(comment.type.labelRes),
            modifier = Modifier.size(getSpacings().medium),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(getColors().text.secondary),
        )

        Spacer(Modifier.width(getSpacings().medium))

        // Uses maxLines = 2 with Ellipsis, so a long translated label stays within two lines.
        Text(
            text = stringResource(comment.type.labelRes),
            color = getColors().onSurface,
            maxLines = 2,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = getTypography().body,
        )
    }
}
