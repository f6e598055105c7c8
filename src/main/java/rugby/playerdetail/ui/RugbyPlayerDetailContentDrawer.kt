/*
 * Renders a player's stats as a themed column of rows, each row showing a label and either a text
 * value or a row of nationality flags. drawContent walks a fixed sample map and picks the row type
 * for each entry. "Nationality" entries that hold a list go to drawStatItemWithIcons, and every
 * other entry goes to drawStatItem. drawStatItem also draws a divider under its row.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.NationalityFlag
import ui.theme.Theme

@Composable
fun drawContent() {
    // Fixed sample stats; "Nationality" holds a list of country codes
    val stats: Map<String, Any> = mapOf(
        "Height" to "6'8\"",
        "Weight" to "198 lbs",
        "Debug" to "2014",
        "Nickname" to "Brady",
        "Birth" to "26/10/1996",
        "Age" to "26 years",
        "Country" to "USA",
        "Nationality" to listOf("ES", "US")
    )
    Column(
        modifier = Modifier.background(Theme.colors.tertiary.background)
    ) {
        // mapOf keeps insertion order, so the rows appear in the order the entries are declared.
        stats.forEach { (label, data) ->
            when {
                // The values are typed Any, so the list check is needed before treating the value
                // as codes. If "Nationality" held a String instead, it would fall through to the
                // plain text row.
                label == "Nationality" && data is List<*> -> {
                    // This keeps only the String elements, so listOf("ES", 3) would yield just
                    // ["ES"].
                    val nationalities = data.filterIsInstance<String>()
                    drawStatItemWithIcons(
                        statText = "Nationality",
                        icons = nationalities
                    )
                }

                else -> {
                    // Any value that is not a String is shown as an empty string, so a list under
                    // another label would show nothing.
                    drawStatItem(
                        statText = label,
                        statValue = data as? String ?: ""
                    )
                }
            }
        }
    }
}

@Composable
fun drawStatItem(
    statText: String,
    statValue: String
) {
    Row(
        modifier = Modifier.padding(Theme.spacings.medium),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = statText,
            color = Theme.colors.labelText,
            textAlign = TextAlign.Start,
            style = Theme.typography.body
        )
        // fillMaxWidth lets the value take the width left after the label, and TextAlign.End
        // pushes the text to the right edge.
        Text(
            text = statValue,
            modifier = Modifier.fillMaxWidth(),
            color = Theme.colors.valueText,
            textAlign = TextAlign.End,
            style = Theme.typography.bodyBold
        )
    }
    // This divider sits outside the Row, so it spans the column beneath each text stat.
    HorizontalDivider(
        thickness = 1.dp,
        color = Theme.colors.divider.primary
    )
}

@Composable
fun drawStatItemWithIcons(
    statText: String,
    icons: List<String>?
) {
    Row(
        modifier = Modifier.padding(Theme.spacings.medium),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = statText,
            color = Theme.colors.labelText,
            textAlign = TextAlign.Start,
            style = Theme.typography.body
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // A null list draws an empty flag row. Each code is passed to NationalityFlag in list
            // order.
            icons?.forEach { icon ->
                NationalityFlag(icon, false)
            }
        }
    }
}
