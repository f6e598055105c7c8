/*
 * Renders the information body of a drawer for one stadium, top to bottom in a padded column: an
 * optional logo, the name, a horizontally scrolling row of its documents, an HTML description and
 * an optional link row. Data flows one way from the StadiumData argument. The composable holds no
 * state of its own and reports taps only through its two callbacks. A document tap passes that
 * DocumentData, and a link tap passes the whole stadium.
 */
package app.documentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.stadium.model.DocumentData
import app.stadium.model.StadiumData
import app.ui.components.HtmlText
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.AppTheme
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

/**
 * Stateless composable: what it shows depends entirely on the stadium argument and on the theme
 * lookups.
 */
@Composable
fun LayoutDocumentationInfoDrawer(
    stadium: StadiumData,
    onClickDocumentationItem: (document: DocumentData) -> Unit,
    onClickKnowMore: (stadium: StadiumData) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The logo is drawn only when its MEDIUM-size URL resolves to a non-empty string. With an
        // empty URL the image and its 16dp top padding are skipped, and the first spacer directly
        // follows the column padding.
        stadium.logo
            .takeIf { it.resolveImageUrl(WallpaperSize.MEDIUM).isNotEmpty() }
            ?.resolveImageUrl(WallpaperSize.MEDIUM)
            ?.let {
                // The image is fitted into a fixed 176x62dp box and pinned to the top-start
                // corner, so wide and tall logos keep their aspect ratio. The placeholder drawable
                // shows until the image loads.
                loadGifImage(
                    url = it,
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        )
                        .width(176.dp)
                        .height(62.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.placeholder,
                    alignment = Alignment.TopStart,
                )
            }
        Spacer(modifier = Modifier.height(24.dp))
        // Long names wrap to at most three lines and then end with an ellipsis.
        Text(
            text = stadium.name,
            style = getTypography().sectionTitle,
            color = AppTheme.textColor,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(24.dp))

        val items = stadium.documents

        // The gap depends on the document count. For example, three documents get two 10dp gaps,
        // while a single document gets 0dp.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(
                space = if (stadium.documents.size > 1) 10.dp else 0.dp
            )
        ) {
            // Each document becomes one DocumentationItemDrawer, which is handed the caller's
            // click callback unchanged.
            items(items) { item ->
                DocumentationItemDrawer(
                    document = item,
                    onClickDocumentationItem = onClickDocumentationItem
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The description is passed as HTML markup to HtmlText, not as plain text, and fills the
        // column width.
        HtmlText(
            modifier = Modifier
                .fillMaxWidth(),
            html = stadium.description,
            color = AppTheme.textColor,
            style = getTypography().body
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The link row is built only when the page has a non-empty type. Tapping anywhere in the
        // row calls onClickKnowMore with the stadium, not with the page.
        stadium.page
            .takeIf { it.type.isNotEmpty() }
            ?.let {
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clickable { onClickKnowMore(stadium) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // An empty buttonText falls back to the localized know_more string, so the
                    // label is never blank.
                    Text(
                        text = it.buttonText.takeIf { text -> text.isNotEmpty()
                        } ?: stringResource(id = R.string.know_more),
                        style = getTypography().button,
                        color = getColors().link.main,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The chevron is looked up by name for the current icon style and tinted with
                    // the same link color as the label.
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId(
                                "chevron_right",
                                getObjectStyle().iconStyle
                            )
                        ),
                        modifier = Modifier.size(16.dp),
                        contentDescription = "know more",
                        tint = getColors().link.main,
                    )
                }
            }
    }
}
