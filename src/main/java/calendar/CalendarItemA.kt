/*
 * Draws a fixed 48 by 48 dp calendar tile: a disabled card holding a month band stacked above a
 * day band. The Column splits the card's height between the two bands by weight. Colours come from
 * LocalNextEventsColors for the bands and their text, and from AppColors for the card container.
 * The corner radius, spacing and type style come from the theme helpers. Each node carries a fixed
 * content-description tag.
 */
package calendar

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import forms.backgroundColor
import app.theme.nextevents.LocalNextEventsColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Both strings are shown exactly as passed, with no parsing or formatting, so the caller decides
 * what text appears in each band.
 */
@Composable
fun CalendarItemA(
    day: String,
    month: String,
) {
    // enabled = false makes the card non-interactive. The 48 dp square size is fixed, so longer
    // month or day strings must fit within it.
    CustomCard.customCard(
        modifier =
            Modifier
                .height(48.dp)
                .width(48.dp)
                .semantics {
                    // The card and the two Texts each set contentDescription to a fixed tag rather
                    // than to the date. Tests can find each node by that tag, and the tag is what
                    // accessibility services receive.
                    contentDescription = "calendarATag"
                },
        colors =
            CardDefaults.cardColors(
                containerColor = AppColors.cardColor,
            ),
        shape = RoundedCornerShape(getObjectStyle().shapes.radius()),
        enabled = false,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The weights 2.5 and 3 share the 48 dp height between the bands. The month band
                // gets 2.5/5.5 × 48 ≈ 21.8 dp and the day band gets 3/5.5 × 48 ≈ 26.2 dp.
                Box(
                    modifier =
                        Modifier
                            .weight(2.5f)
                            .backgroundColor(LocalNextEventsColors.current.calendarMonthColor)
                            .align(Alignment.CenterHorizontally),
                ) {
                    // calendarTextMonthColor is asserted non-null with !!, so the theme must supply it or
                    // composition throws.
                    Text(
                        text = month,
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(vertical = getSpacings().small)
                                .semantics {
                                    // The small vertical padding on the month Text is taken from
                                    // the 21.8 dp month band, which leaves less height for the
                                    // label itself.
                                    contentDescription = "calendarMonthATag"
                                },
                        color = LocalNextEventsColors.current.calendarTextMonthColor!!,
                        textAlign = TextAlign.Center,
                        style = getTypography().labelLarge
                    )
                }
                // The Row centres the day vertically in its band. fillMaxWidth with
                // TextAlign.Center centres it horizontally. calendarTextDayColor has the same non-null
                // requirement as calendarTextMonthColor.
                Row(
                    modifier = Modifier.weight(3f).backgroundColor(LocalNextEventsColors.current.calendarDayColor),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = day,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .semantics {
                                    contentDescription = "calendarDayATag"
                                },
                        color = LocalNextEventsColors.current.calendarTextDayColor!!,
                        textAlign = TextAlign.Center,
                        style = getTypography().labelLarge
                    )
                }
            }
        },
    )
}
