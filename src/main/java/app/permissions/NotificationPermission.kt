package app.permissions

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

/**
 * The notification permission (Android 13 and above; below, it is always granted). The callback,
 * when given, gets the answer of each request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationPermissionState(onPermissionResult: ((Boolean) -> Unit)?): PermissionState =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { onPermissionResult?.invoke(it) }
    } else {
        object : PermissionState {
            override val permission = "android.permission.POST_NOTIFICATIONS"
            override val status: PermissionStatus = PermissionStatus.Granted
            override fun launchPermissionRequest() = Unit
        }
    }
