/*
 * Renders a PeltaVio-styled classification table by stacking a title, the header row from
 * createHeaderTablePeltaVio, a divider and a lazy list whose rows come from
 * ClassificationItemContent. All header labels share one Text setup in TableElementHeaderPeltaVio.
 * Every color is read from peltaVioColors or classificationColors with !!, so those values must be
 * set before this composes or it throws.
 */
package app.classification2

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R
import forms.backgroundColor
import standing.ClassificationInfo
import ui.theme.classification.classificationColors
import ui.theme.classification.peltaVioColors
import ui.theme.typography

/**
 * Draws a title, the column header row and a divider above a lazy list with one row per
 * classification entry, and passes teamId to each row. The column is capped at the screen height,
 * so the list gets a bounded height inside the match page's scrolling column.
 */
@Composable
fun drawClassificationPeltaVio(classificationInfo: ClassificationInfo,teamId:String) {
	Column(
		Modifier.fillMaxSize().heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
		verticalArrangement = Arrangement.Top
	)
	{
		// Padding comes after background in the chain, so the 16dp gap is also filled with the app
		// background color.
		Text(
			text = stringResource(id = R.string.classification),
			color = peltaVioColors.titleTextColor!!,
			style = typography.pointsStyle,
			modifier = Modifier
				.fillMaxWidth()
				.background(AppColors.background())
				.padding(16.dp)
		)
		createHeaderTablePeltaVio()
		Divider(
			color = peltaVioColors.dividerColor!!
		)

		LazyColumn(
		) {
			val items = classificationInfo.data
			// One lazy slot per entry in data; an empty list draws only the title, header and
			// divider.
			items(items.size) {
				// ClassificationItemContent(teamId, items) yields something invoked with this item
				// scope and the row index, so each row receives the whole list together with its
				// index.
				ClassificationItemContent(teamId, items)(this, it)
			}
		}
	}
}

@Composable
fun TableElementHeaderPeltaVio(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
	// The explicit 14.sp overrides the font size in textStyle, and maxLines = 1 keeps each label
	// on one line inside the 47dp header; the 8dp padding sits inside the caller's weighted width.
	Text(
		text = text,
		color = classificationColors.tableElementHeaderColor!!,
		fontSize = 14.sp,
		style = textStyle,
		modifier = modifier.padding(8.dp),
		maxLines = 1,
	)
}

@Composable
fun createHeaderTablePeltaVio() {
	Row(
		modifier = backgroundColor(classificationColors.headerBackgroundColor, Modifier.fillMaxWidth()).height(47.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Weights total 4 + 1.1 + 5 × 0.9 = 9.6, so the club column takes about 42% of the width,
		// points about 11% and each 0.9 column about 9%; the club label starts 25dp plus 8dp in.
		TableElementHeaderPeltaVio(stringResource(id = R.string.club),typography.clubStyle,Modifier.weight(4f).padding(start = 25.dp))
		TableElementHeaderPeltaVio(stringResource(id = R.string.pts_table),typography.pointsStyle,Modifier.weight(1.1f))
		TableElementHeaderPeltaVio(stringResource(id = R.string.pj_table),typography.tableStyle,Modifier.weight(.9f))
		TableElementHeaderPeltaVio(stringResource(id = R.string.pg_table),typography.tableStyle,Modifier.weight(.9f))
		TableElementHeaderPeltaVio(stringResource(id = R.string.pe_table),typography.tableStyle,Modifier.weight(.9f))
		TableElementHeaderPeltaVio(stringResource(id = R.string.pp_table),typography.tableStyle,Modifier.weight(.9f))
		TableElementHeaderPeltaVio(stringResource(id = R.string.goal_difference_table),typography.tableStyle,Modifier.weight(.9f))
	}
}
