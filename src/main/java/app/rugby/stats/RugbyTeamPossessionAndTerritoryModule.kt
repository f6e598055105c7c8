/*
 * Renders a rugby stats card that switches between possession and territory with a two-option
 * chip. The module keeps the chip choice in remembered state and picks the first or second stat
 * model from that choice. It looks the model's key up in the stats map and turns the pair into two
 * clean floats. RugbyFieldDataItem then draws the two shares as coloured bands behind a tinted
 * field image, with a text row for the same numbers below the card.
 */
package app.rugby.stats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.components.chip.ChipOption
import app.components.chip.ChipSelector
import app.navigation4.hexToColor
import app.ui.components.customCard
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import rugby.peltavio.RugbyTeamStatModel
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme

/**
 * Draws the left and right shares as proportional coloured bands inside a card fixed at 188dp
 * high.
 */
@Composable
fun RugbyFieldDataItem(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int = R.drawable.rugby_base_field_horizontal,
    textStat: String,
    leftValue: Float,
    rightValue: Float,
    isPercentage: Boolean = true,
    colors: Pair<String,String>
) {
    customCard(
        modifier = modifier
            .fillMaxWidth()
            .height(188.dp),
        colors = CardDefaults.cardColors(
            containerColor =  if(getCurrentTheme() == ThemeMode.LIGHT) getColors().surface.light else getColors().surface.dark,
        ),
        shape = RoundedCornerShape(4.dp),
        enabled = false,
    ) {
        Box{
            // With both values zero no band is drawn and only the field shows, which also keeps
            // the weights below from dividing by zero.
            if(leftValue !=0f || rightValue != 0f){
             // The row's own background paints the left colour, so any width the right box does
             // not cover reads as the left share; a hex that fails to parse falls back to the
             // theme's inverse primary.
             Row(
                 modifier = Modifier.padding(horizontal = 30.dp).fillMaxHeight()
                     .background(if(leftValue==0f) Color.Transparent else (colors.first.hexToColor()?: AppTheme.colors.inverse.primary)),
                 horizontalArrangement = Arrangement.Start
             ) {
                 if(leftValue !=0f){
                     // Example: left 60 and right 40 give this spacer weight 0.6 and the box 0.4,
                     // so 60% of the padded width shows the left colour.
                     Spacer(Modifier.weight(leftValue/(rightValue+leftValue)))
                 }
                 // A zero right value still needs a positive weight, so 0.01 with a transparent
                 // fill leaves the row almost all left colour; when left is zero there is no
                 // spacer and this box alone fills the row.
                 Box(modifier = Modifier
                     .fillMaxHeight()
                     .weight(if(rightValue==0f) 0.01f  else rightValue / (rightValue + leftValue))
                     .background(if(rightValue==0f) Color.Transparent else (colors.second.hexToColor()?: AppTheme.colors.inverse.primary)
                     ))
             }
            }
            // Drawn after the bands so the field markings sit on top, stretched to the box bounds.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = "fieldImage",
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    AppTheme.colors.surface.tint
                )
            )
        }
    }
    // Sits outside the card, so it is placed by the caller's layout, here the module's Column,
    // right after the card.
    RowStatTextAndStat(
        text = textStat,
        leftValue = leftValue,
        rightValue = rightValue,
        showPercent = isPercentage,
        colors= colors
    )
}

@Composable
fun RugbyTeamPossessionAndTerritoryModule(
    modifier: Modifier = Modifier,
    rugbyTeamStatModelList:List<RugbyTeamStatModel>,
    statsMap:Map<String,Pair<Float?,Float?>>,
    colors: Pair<String,String>
) {
    // The selection survives recomposition, and CHIP_LEFT, the possession view, is the default.
    val selectedChip = remember { mutableStateOf(ChipOption.CHIP_LEFT) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        val possessionText = stringResource(R.string.possession)
        val territoryText = stringResource(R.string.rugby_territory)
        // The callback lambda is remembered so the same instance is passed on every recomposition.
        ChipSelector(
            possessionText,
            territoryText,
            selectedChip.value, remember { { chipOption: ChipOption -> selectedChip.value = chipOption } }
        )
        when (selectedChip.value) {
            ChipOption.CHIP_LEFT -> {
                // Possession is read from the first model; a short list gives null, the map lookup
                // then misses, and both values become 0f, leaving an empty field.
                val possessionModel = rugbyTeamStatModelList.getOrNull(0)
                val statPossession = statsMap[possessionModel?.statKey]
                // Null or non-finite values are replaced with 0f before drawing.
                RugbyFieldDataItem(
                    textStat = possessionText,
                    leftValue = statPossession?.first.let { if (StatsUtils.isFiniteFloat(it) && it != null) it else 0f },
                    rightValue = statPossession?.second.let { if (StatsUtils.isFiniteFloat(it) && it != null) it else 0f },
                    colors = colors
                )
            }

            ChipOption.CHIP_RIGHT -> {
                // Territory uses the second model, with the same fallback to 0f.
                val territoryModel = rugbyTeamStatModelList.getOrNull(1)
                val statPossession = statsMap[territoryModel?.statKey]
                RugbyFieldDataItem(
                    textStat = territoryText,
                    leftValue = statPossession?.first.let { if (StatsUtils.isFiniteFloat(it) && it != null) it else 0f },
                    rightValue = statPossession?.second.let { if (StatsUtils.isFiniteFloat(it) && it != null) it else 0f },
                    colors= colors
                )
             }
         }
    }
}
