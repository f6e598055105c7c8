package app.broadcasters

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import com.salesforce.marketingcloud.internal.m_2

internal object LayoutHelpers {

    /**
     * Height is in dp and is applied after everything already on the given modifier.
     */
    @Composable
    fun heightModifier(height: Float, modifier: Modifier) = modifier.height(height.dp)

    fun JSONObject.optDecodedString(key: String, name: String): String = m_2.b(optString(key))
}
