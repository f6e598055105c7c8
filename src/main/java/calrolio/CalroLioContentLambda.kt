/*
 * Draws the back top bar, titled with the venue name, only while the view model's layout-loading
 * flag is true.
 */
package calrolio

import androidx.compose.runtime.Composable
import ui.topappbar.BackTopBar

class CalroLioContentLambda(private val state: CalroLioViewModel, private val onClick: () -> Unit) {

    @Composable
    operator fun invoke(){
        if(state.isLayoutsLoading.value){
            BackTopBar(
                title = state.venueName.value,
                onBack = onClick
            )
        }

    }

}
