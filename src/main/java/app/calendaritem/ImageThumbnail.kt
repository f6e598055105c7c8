/*
 * Draws a calendar-style thumbnail for a NextEvent inside a ConstraintLayout. A CalendarItemB is
 * pinned to the parent's top start, and the formatted month text is constrained to its top. The
 * formatted day text is then positioned from both of them. Both labels share one colour, the
 * calendarLabel style and end item spacing.
 */
package app.calendaritem

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.format.EventFormatter
import app.theme.nextevents.LocalNextEventsColors
import events2.NextEvent
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
internal fun ConstraintLayoutScope.ImageThumbnail(
	onLayoutChanged: () -> Unit,
	item: NextEvent,
) {
	// All three references must exist in this scope before constrainAs uses them; note the ref
	// named day holds the month text and large holds the day text.
	val (month, day, large) = createRefs()
	CalendarItemB(
		modifier = Modifier
			.constrainAs(
				month,
				constrainBlock = ConstrainToParentTopStart
			)
	)
	// The 14.dp top padding shifts this label down from the top edge of month that it is
	// constrained to. It throws if calendarTextColorB is null.
	Text(
		modifier = Modifier
			.padding(
				start = 0.dp,
				top = 14.dp,
				end = getSpacings().itemSpacing,
				bottom = 0.dp
			)
			.constrainAs(
				day,
				constrainBlock = ConstrainToReferenceTop(
					month
				)
			)
			.semantics(
				mergeDescendants = false,
				properties = CalendarMonthBTagSemantics
			),
		text = EventFormatter.month(item),
		color = LocalNextEventsColors.current.calendarTextColorB!!,
		style = getTypography().calendarLabel,
		textAlign = TextAlign.Center
	)
	// Positioned by ConstrainBelowReference from both the day ref and the month ref, with no top
	// padding; it also throws if calendarTextColorB is null.
	Text(
		modifier = Modifier
			.padding(
				start = 0.dp,
				top = 0.dp,
				end = getSpacings().itemSpacing,
				bottom = 0.dp
			)
			.constrainAs(
				large,
				constrainBlock = ConstrainBelowReference(
					day,
					month
				)
			)
			.semantics(
				mergeDescendants = false,
				properties = CalendarMonthSemantics
			),
		text = EventFormatter.day(item),
		color = LocalNextEventsColors.current.calendarTextColorB!!,
		style = getTypography().calendarLabel,
		textAlign = TextAlign.Center
	)
}
