/*
 * Shows the edit-profile screen as a themed scaffold with a back top bar, with EditProfileDrawer
 * as its body.
 */
package editprofile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import profile.ProfileViewModel
import ui.topappbar.BackTopBar

/**
 * viewModel defaults to a Hilt-provided ProfileViewModel; onBack goes to both the top bar and the
 * drawer.
 */
@Composable
fun EditProfileScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: ProfileViewModel= hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit
) {
    val colors = Theme.colors

    // The scaffold's content padding is applied to the drawer so it sits below the top bar.
    Scaffold (
        topBar = {
            BackTopBar(
                stringResource(R.string.edit_profile),
                onBack = onBack
            )
        },
        containerColor = colors.backgroundColor
    ) { padding ->

        EditProfileDrawer(
            viewModel= viewModel,
            onLogout = onLogout,
            modifier = Modifier.padding(padding),
            snackbarHostState = snackbarHostState,
            onBack = onBack
        )
    }
}
