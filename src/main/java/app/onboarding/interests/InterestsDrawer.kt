/*
 * Renders the onboarding interest picker: a full-screen column that fades in around a lazy list,
 * plus a pill-shaped chip for a single interest. The chip keeps its own selected flag for drawing
 * and reports each tap through a callback carrying the interest name. The drawer hands the
 * interest list and a boolean state to InterestsListContent, and stays hidden until its launched
 * coroutine has waited a second.
 */
package app.onboarding.interests

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import app.model.Interest
import app.ui.components.customCard
import app.ui.utils.IconUtils
import app.ui.utils.pickReadableTextColor
import unnamed.TextColorContext
import kotlinx.coroutines.delay
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import kotlin.time.Duration.Companion.seconds

/**
 * Draws one interest as a rounded card whose border color and corner check badge follow a local
 * selected flag; each tap calls onSelected with the interest name, then flips that flag.
 */
@Composable fun FavInterestItemDrawer(
    interest: Interest,
    onSelected: (String) -> Unit
){
    // Seeded from interest.isSelected only on first composition; later changes to the model do not
    // reset it, so the chip shows what its own taps produced.
    val selected = remember { mutableStateOf(interest.isSelected) }

    val colors = AppTheme.LocalColors.current
    val border = BorderStroke(
        2.dp,
        color = if (selected.value) colors.surface.tint else colors.borderBottomColor
    )

    Box(contentAlignment = Alignment.TopEnd) {
        customCard(
            modifier = Modifier.clickable {
                // Reporting and flipping share one click handler, so the chip's look changes even
                // if the callback does nothing with the tap.
                onSelected(interest.name)
                selected.value = !selected.value
            },
            colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
            shape = RoundedCornerShape(56.dp),
            true,
            border = border
        ) {
            Text(
                text = interest.name,
                color = colors.onBackground.body,
                style = getTypography().body,
                modifier = Modifier.padding(horizontal = getSpacings().large, vertical = getSpacings().small),
                textAlign = TextAlign.Center
            )
        }
        if (selected.value) {
            // The badge sits in the Box's top-end corner, moved 6dp right and 4dp up so it
            // overlaps the card edge.
            Box(
                modifier = Modifier
                    .offset(x = 6.dp, y = (-4).dp)
                    .background(getColors().onBackground.body, RoundedCornerShape(24.dp))
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(IconUtils.getIconResourceId("check", getObjectStyle().iconVariant)),
                    contentDescription = "Check",
                    tint = pickReadableTextColor(getColors().text.strong, "TEXT_STRONG", TextColorContext.current()),
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

/**
 * Fades in a full-size column holding a lazy list whose rows InterestsListContent builds from the
 * interests and the selection state.
 */
@Composable
fun InterestDrawer(
    interest: List<Interest>,
    onSelect: MutableState<Boolean>? = null,
    contentPadding: PaddingValues? = null,
    withAnimation: Boolean = false
) {
    // Starts false so the first frames show nothing; the fade-in begins only after the first delay
    // completes.
    var isVisible by remember { mutableStateOf(false) }

    // Shows the drawer after one second and keeps re-setting it visible every second
    LaunchedEffect(key1 = Unit) {
        // The loop never ends by itself; LaunchedEffect cancels it at the delay when the drawer
        // leaves composition, and after the first pass each assignment writes an unchanged value.
        while (1 == 1) {
            delay(1.seconds)
            isVisible = true
        }
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding ?: PaddingValues())
                .background(getColors().background.primary),
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                contentPadding = PaddingValues(
                    horizontal = getSpacings().medium
                ),
                content = InterestsListContent(interest, onSelect ?: mutableStateOf(false))
            )
        }


    }
}
