/*
 * Builds the player's personal details as an ordered map from localized label to display text,
 * adding an entry only when that field is present, then lays the entries out in a wrapping row.
 * PropertyTextInfo draws each entry except nationality, which PropertyFlagInfo draws as a titled
 * flag. Dates and measurements are formatted here, so the map already holds the final display
 * strings.
 */
package app.player.detail

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.style.playerdetail.DetailPlayerLocal
import app.ui.components.NationalityFlag
import app.ui.components.colorToLong
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import player.DetailPlayer
import ui.theme.spacings
import ui.theme.typography
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap

@Composable
fun Middle(detailPlayer: DetailPlayer, variant: FooterVariant) {

    val context = LocalContext.current

    // Insertion order is kept, so the order of the checks below is the order on screen; the keys
    // are localized labels, and the nationality key is matched again when rendering.
    val itemProperties = LinkedHashMap<String, String>()

    if (detailPlayer.birthDate.isNotEmpty()) {
        itemProperties[context.getString(R.string.born)] =
            if (detailPlayer.birthDate.isNotEmpty())
                // Expects ISO yyyy-MM-dd, otherwise LocalDate.parse throws; for example 1998-03-07
                // becomes 07 Mar 98 when the default locale is English.
                LocalDate.parse(detailPlayer.birthDate)
                    .format(DateTimeFormatter.ofPattern("dd MMM yy"))
            else
                ""
    }
    if (detailPlayer.birthPlace.isNotEmpty()) {
        itemProperties[context.getString(R.string.birth_place)] = detailPlayer.birthPlace
    }
    if (detailPlayer.nationality.code.isNotEmpty()) {
        itemProperties[context.getString(R.string.nationality)] = detailPlayer.nationality.code
    }

    if (StatsUtils.hasValue(detailPlayer.height)) {
        // Two decimals with half-up rounding and grouping from the default locale, so 181.456
        // gives 181.46 and 1234.5 gives 1,234.50, followed by a space and the centimetres string.
        itemProperties[context.getString(R.string.height)] =
            DecimalFormat("#,##0.00").apply {
                roundingMode = RoundingMode.HALF_UP
            }.format(detailPlayer.height)
                .toString() + " " + context.getString(R.string.centimeters)
    }

    if (StatsUtils.hasValue(detailPlayer.weight)) {
        itemProperties[context.getString(R.string.weight)] =
            DecimalFormat("#,##0.00").apply {
                roundingMode = RoundingMode.HALF_UP
            }.format(detailPlayer.weight)
                .toString() + " " + context.getString(R.string.kilograms)
    }
    if (detailPlayer.preferredFoot.name.isNotEmpty()) {
        itemProperties[context.getString(R.string.best_foot)] = detailPlayer.preferredFoot.name
    }
    if (detailPlayer.debut.isNotEmpty()) {
        itemProperties[context.getString(R.string.debut_year)] = detailPlayer.debut
    }

    // Only a true value adds a row; false adds no entry at all rather than a "no".
    if (detailPlayer.international) {
        itemProperties[context.getString(R.string.international)] =
            context.resources.getString(R.string.yes)
    }

    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(
            start = spacings.medium,
            end = spacings.medium,
            top = spacings.medium,
            bottom = spacings.small
        ), mainAxisSize = SizeMode.Expand
    ) {
        val itemPropertiesPaired = itemProperties.toList()
        itemPropertiesPaired.forEach {
            // Nationality is shown with its flag instead of plain text
            if (it.first == stringResource(id = R.string.nationality)) {
                // The key matches because both strings come from the same resource; the stored
                // code is not used here, since the flag reads the nationality from detailPlayer
                // directly.
                PropertyFlagInfo(
                    stringResource(id = R.string.nationality),
                    detailPlayer,
                    variant
                )
            } else {
                PropertyTextInfo(it.first, it.second, variant)
            }

        }
    }
}

/**
 * Shows the label above the nationality flag; the label colour follows the variant, with A and B
 * using their own title colours and any other variant the C colour.
 */
@Composable
fun PropertyFlagInfo(key: String, detailPlayer: DetailPlayer, variant: FooterVariant) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = key,
            modifier = Modifier.padding(bottom = spacings.small),
            color = when (variant) {
                FooterVariant.A -> {
                    DetailPlayerLocal.current.headerAStatTitleColor.colorToLong()
                }

                FooterVariant.B -> {
                    DetailPlayerLocal.current.headerBStatTitleColor.colorToLong()
                }

                else -> {
                    DetailPlayerLocal.current.headerCStatTitleColor.colorToLong()
                }
            },

            style = typography.propertyTitle
        )

        NationalityFlag(detailPlayer.nationality.code)
    }
}
