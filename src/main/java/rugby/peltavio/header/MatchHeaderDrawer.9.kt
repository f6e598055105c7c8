package rugby.peltavio.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mapping2.DateFormatter
import app.rugby.RugbyMatch
import app.ui.utils.IconUtils.getIconResourceId
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import up.AppColors

// Date row with a calendar icon in front of the formatted match date.
@Composable
fun ShowGameDateWithIcon(
    match: RugbyMatch
) {
    Row(
        modifier = Modifier
            .padding(top = spacings.spacingMedium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconTint must be set; the !! throws a NullPointerException otherwise, as do the other
        // colour lookups here.
        val iconColor = AppColors.colors.iconTint!!
        // Padding is applied after size, so the end spacing is taken out of the 18dp and the glyph
        // is drawn narrower than 18dp.
        Icon(
            painter = painterResource(id = getIconResourceId("calendar", objectStyle.iconType)),
            contentDescription = "Calendar",
            modifier = Modifier
                .size(18.dp)
                .padding(end = spacings.spacingSmall),
            tint = iconColor
        )

        val dateText = DateFormatter.formatWeekdayDate(match.date)
        TextTemplatePeltaVio(
            text = dateText,
            style = typography.labelStyle,
            color = AppColors.colors.dateColor!!,
            textAlign = TextAlign.Center
        )
    }
}

// Top bar with an optional back button and the competition and round headers.
@Composable
fun ShowHeaderTopBar(
    match: RugbyMatch,
    showBackButton: Boolean,
    onBack: (() -> Unit),
    hideBackButton: Boolean
) {
    // The Box stacks its children, so the header Row spans the full width and stays centred
    // whether or not the back button is drawn.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        // hideBackButton overrides showBackButton: the button appears only when showBackButton is
        // true and hideBackButton is false.
        if (hideBackButton.not() && showBackButton) {
            IconButton(
                onClick = onBack
            ) {
                Icon(
                    painter = painterResource(id = getIconResourceId("back_button", objectStyle.iconType)),
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Black
                )
            }
        }

        // Competition and round headers centred with a divider between them
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Competition name (centered part of the header)
            val competitionText = match.competition?.name?.uppercase() ?: ""
            // A missing competition yields empty text, but the divider is still drawn.
            TextTemplatePeltaVio(
                text = competitionText,
                style = typography.labelStyle,
                color = AppColors.colors.headerTextColor!!
            )

            // Divider between competition and round
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = spacings.spacingMedium)
                    .height(spacings.spacingLarge),
                color = AppColors.colors.dividerColor!!
            )

            // Round header (non-empty name preferred, shortName fallback; aligned to center)
            val roundName = match.gameweek?.name?.takeIf { it.isNotEmpty() } ?: match.gameweek?.shortName ?: ""
            // An empty gameweek name falls back to shortName, e.g. name "" and shortName "R5"
            // gives "R5". With no gameweek, or both values null, the text is empty.
            TextTemplatePeltaVio(
                text = roundName.uppercase(),
                style = typography.labelStyle,
                color = AppColors.colors.headerTextColor!!,
                textAlign = TextAlign.Center
            )
        }
    }
}
