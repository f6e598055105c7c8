package widget.accordion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.Module
import app.carousel.state.ModuleHeaderModel
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.FAQSDrawer
import app.ui.components.GenericButton
import ui.state.ScreenState
import ui.theme.colors
import ui.theme.objectStyle

/**
 * Shows a module's collection as question/answer drawers under a module header. It starts with
 * five items and adds five more each time "See more" is tapped.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WidgetAccordionScreen(module: Module, isErrorOrEmptyModule: (ScreenState) -> Unit) {
  // Only ever changes from true to false, and is passed as ModuleHeaderFooter's isVisible
  // argument; remember keeps it across recompositions.
  var isVisible = remember { mutableStateOf(true) }
  // Count of items to show; remember keeps it across recompositions, so taps accumulate until the
  // composable leaves composition.
  var visibleCount = remember { mutableIntStateOf(5) }

  Column() {
    ModuleHeaderFooter(
        moduleHeaderModel =
            ModuleHeaderModel(title = module.info.title,
                position = ButtonHeaderPosition.TOP),
        buttonAction = {
        },
        isVisible = isVisible.value,
        onStateChange = isErrorOrEmptyModule,
    ) {
        // This runs during composition, so writing the state here schedules another recomposition
        // in which ModuleHeaderFooter receives isVisible = false.
        if (module.data.collection.isEmpty()) {
            isVisible.value = false
        }
        // take clamps to the collection size: with 12 items and a count of 15 it returns all 12
        // without error.
        val visibleItems = module.data.collection.take(visibleCount.intValue)
        Column(modifier = Modifier.padding(bottom = 8.dp)) {
            FlowRow(
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Center
            ) {
                visibleItems.forEach { item ->
                    FAQSDrawer(
                        question = item.header,
                        answer = item.body
                    )
                }
            }
            // Show "See More" button if there are more items
            if (visibleCount.intValue < module.data.collection.size) {
                // With 12 items the button appears at counts 5 and 10, then disappears at 15, once
                // the last two items show.
                Column(modifier = Modifier.padding(top = 16.dp)) {
                    // The count may overshoot the size; that is harmless because take clamps it.
                    GenericButton(
                        onClick = { visibleCount.intValue += 5 },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(objectStyle.corners.medium),
                        colors = ButtonDefaults.buttonColors(containerColor = colors.button.primary),
                    ) {
                        Text(text = "See more")
                    }
                }
            }
        }
    }
  }
}
