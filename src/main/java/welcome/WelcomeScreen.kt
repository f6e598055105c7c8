/*
 * Forwards its arguments to WelcomeDrawer, replacing a null image URL with an empty string.
 */
package welcome

import androidx.compose.runtime.Composable
import app.model.Welcome
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun WelcomeScreen(
    imageUrl: String?,
    welcome: Welcome,
    paddingValues: PaddingValues,
    nameUser: String
) {
    WelcomeDrawer(imageUrl ?: "", welcome, paddingValues, nameUser)
}
