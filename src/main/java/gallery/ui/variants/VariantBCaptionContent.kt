/*
 * Renders a gallery item's caption as a centered vertical stack: a title limited to two lines with
 * an ellipsis, then a row with the optional category and the publication date. Colours come from
 * the gallery palette's B entries and text styles from the app typography. Each text carries its
 * own semantics properties so it can be found on its own.
 */
package gallery.ui.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import gallery.colors.getGalleryColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun VariantBCaptionContent(
    item: Gallery
) {

    Column(modifier = Modifier.padding(getSpacings().size20), verticalArrangement = Arrangement.Center) {

        // The title's lines are counted by splitting on '\n', so "Goal" gives one part and
        // "Goal\nScored" gives two.
        val isSingleLine =  item.title.split('\n').size == 1

        // Together with maxLines = 2, the extra newline makes a one-line title fill two lines, so
        // every caption reserves the same title height. A title with three or more lines is cut
        // after the second line with an ellipsis.
        Text(
            // A single-line title gets a trailing line break
            text = item.title + "\n".repeat(if (isSingleLine) 1 else 0),
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = getSpacings().size10,
                    end = 0.dp,
                    bottom = getSpacings().size20
                )
                .semantics(properties = GalleryTitleSemantics),
            color = getGalleryColors().regularTitleColorB!!,
            style = getTypography().title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Row ( horizontalArrangement = Arrangement.Start) {

            // An empty category is skipped entirely, so its end padding does not push the date
            // away from the start.
            if (item.category.isNotEmpty()) {
                Text(
                    text = item.category,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = getSpacings().size20,
                            bottom = 0.dp
                        )
                        .semantics(properties = GalleryCategorySemantics),
                    color = getGalleryColors().regularCategoryColorB!!,
                    style = getTypography().category
                )
            }

            // The date is always shown and uses publishedAt exactly as given, with no formatting
            // here.
            Text(
                text = item.publishedAt,
                modifier = Modifier.semantics(properties = GalleryPublishedAtSemantics),
                color = getGalleryColors().regularDateColorB!!,
                style = getTypography().publishedAt
            )
        }

    }

}
