/*
 * Renders one FAQ entry as a card with a header row holding the question and a chevron, plus an
 * answer shown below only while the entry is expanded. The expanded flag is local remembered
 * state. Tapping the header row flips it, and the recomposition adds bottom padding under the row
 * and renders the answer as HTML. Nothing is reported to the caller, so the open or closed state
 * is lost once the entry leaves composition.
 */
package app.ui.components

import ads.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ComposeRowEnd

@Composable
fun FAQSDrawer(question: String, answer: String) {

    // Starts false, so every entry first appears collapsed. It has no keys, so passing a different
    // question to the same instance keeps the previous open or closed value.
    val isExpanded = remember {
        mutableStateOf(false)
    }

    // The shadow and the card use the same corner radius, so the shadow outline follows the card's
    // rounded shape.
    customCard(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .shadow(
                getObjectStyle().shadow.elevation(),
                RoundedCornerShape(getObjectStyle().shape.corner()),
            ),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardContainerColor()),
        shape = RoundedCornerShape(getObjectStyle().shape.corner()),
        enabled = true,
        content = {
            Column(
                modifier = Modifier
                    .padding(getSpacings().medium)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {

                // The whole row is the tap target. Padding under the row appears only when
                // expanded, so a collapsed card has no gap below the question. Remembering the
                // toggle lambda keeps one instance across recompositions.
                Row(
                    modifier = Modifier
                        .padding(bottom = if (isExpanded.value) getSpacings().medium else 0.dp)
                        .height(getSpacings().rowHeight)
                        .fillMaxWidth()
                        .clickable(onClick = remember { { isExpanded.value = !isExpanded.value } }),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {


                    // weight(1f) gives the question whatever width the icon leaves, so long text
                    // is cut with an ellipsis after two lines instead of pushing the chevron out.
                    Text(
                        text = question,
                        modifier = Modifier.weight(1f),
                        color = getColors().text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = getTypography().title60,
                    )

                    // The chevron is looked up by name together with the theme's icon style, so
                    // the drawing used follows the active icon set.
                    Icon(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "chevron_down",
                                getObjectStyle().iconStyle
                            )
                        ),
                        contentDescription = "ic_arrow",
                        modifier = Modifier.size(getSpacings().medium),
                        tint = getColors().icons().tint()
                    )
                }

                // While collapsed, no answer content is composed at all.
                if (isExpanded.value) {
                    HtmlText(
                        color = ComposeRowEnd.bodyTextColor(),
                        style = getTypography().body20,
                        html = answer,
                    )
                }
            }
        })

}
