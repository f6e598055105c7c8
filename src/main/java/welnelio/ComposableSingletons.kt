/*
 * Supplies fixed Compose button contents whose labels come from string resources, so screens can
 * pass the same lambdas as button content.
 */
package welnelio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.weldaria.maker.common.R

internal object ComposableSingletons {

    /**
     * The label is looked up through the current Context each time this content is composed.
     */
    val adjustButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(LocalContext.current.getString(R.string.consents_att_error_adjust_adjust_button))
    }

    val cancelButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(LocalContext.current.getString(R.string.consents_att_error_adjust_cancel_button))
    }

}
