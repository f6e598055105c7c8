/*
 * Renders a read-only dropdown that shows the chosen category name, or a localized all-categories
 * label while nothing has been chosen, and lists the given categories to pick from. Two remembered
 * states, the selected name and the expanded flag, are created here and shared with the chevron
 * icon, the dismiss action and the menu content. These pieces read and write the shared states.
 * Tapping the anchor field flips the expanded flag, which opens or closes the menu.
 */
package app.magazine2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import app.football.model.Category
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import ui.theme.AppTheme

object CategorySelectorDrawer
{
	// Both states use remember, not rememberSaveable, so they persist across recompositions but
	// reset if this composable leaves composition or the activity is recreated.
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun CategorySelector(
		categories: List<Category>,
		telemetry: AnalyticsTracker,
		onCategoryChange: (String) -> Unit
	) =
		remember { mutableStateOf("") }
			.let { selectedCategoryName ->
				remember { mutableStateOf(false) }
					.let { expanded ->
						ExposedDropdownMenuBox(
							expanded = expanded.value,
							onExpandedChange = { expanded.value = !expanded.value },
							modifier = Modifier.padding(
								start = AppTheme.spacings.medium,
								top = 0.dp,
								end = AppTheme.spacings.medium,
								bottom = 24.dp
							)
						) {
							// readOnly together with IgnoreValueChange keeps the user from typing,
							// so the text only mirrors selectedCategoryName; menuAnchor ties this
							// field's clicks and position to the menu box.
							OutlinedTextField(
								value = selectedCategoryName.value
									.takeIf { it.isNotEmpty() } ?: stringResource(R.string.filter_all_categories),
								onValueChange = IgnoreValueChange,
								modifier = Modifier
									.height(52.dp)
									.menuAnchor()
									.fillMaxWidth(),
								textStyle = AppTheme.typography.input,
								colors = OutlinedTextFieldDefaults.colors(
									focusedTextColor = AppTheme.colors.text.primary,
									focusedContainerColor = AppTheme.colors.background.primary,
									unfocusedContainerColor = AppTheme.colors.background.primary,
									focusedBorderColor = AppTheme.colors.border.primary,
									unfocusedBorderColor = AppTheme.colors.border.primary
								),
								shape = RoundedCornerShape(AppTheme.shapes.corner.medium),
								readOnly = true,
								trailingIcon = { ChevronIconContent(expanded) }
							)

							// The dismiss action is remembered, so the same instance built around
							// the expanded state is reused on every recomposition.
							ExposedDropdownMenu(
								expanded = expanded.value,
								onDismissRequest = remember { CollapseMenuAction(expanded) },
								modifier = Modifier.background(AppTheme.colors.background.surface)
							) {
								// CategoryMenuContent returns a function that is invoked at once
								// with this menu's content scope; it receives the same selection
								// and expanded states that drive the label and visibility above.
								CategoryMenuContent(
									categories,
									selectedCategoryName,
									onCategoryChange,
									telemetry,
									expanded
								)(this)
							}
						}
					}
			}
}
