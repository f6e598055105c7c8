/*
 * Renders the login top bar; its close action runs onClick through a handler remembered until
 * onClick changes.
 */
package app.login.ueno

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.topappbar.LoginTopBar

@Composable
fun LoginUenoDrawerContent(onClick: () -> Unit) {
    LoginTopBar(title = stringResource(id = R.string.login), onClose = remember(onClick) { LoginClickHandler(onClick) })
}
