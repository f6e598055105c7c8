/*
 * Shows blocking screens or update prompts driven by flows from FirebaseRemoteConfigRepository.
 * FirebaseRemoteConfigScreen collects those flows as Compose state and picks at most one of four
 * outcomes: a maintenance drawer, a factory-reset drawer after wiping stored data, a forced update
 * drawer, or a dismissible optional update dialog. Separately, it asks the repository to reset the
 * user when tokenState or sessionState parse as integers. FirebaseRemoteConfigDrawer renders the
 * full-screen messages, and openPlayStore, reached from the update buttons, opens the store page
 * for this app's package.
 */
package app.maker.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.logging.AppLogger
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.remoteconfig.UpdateType as FirebaseRemoteConfigUpdateType
import app.ui.components.GenericAlertDialog
import app.ui.components.GenericButton
import app.ui.utils.getAppPackageName
import com.weldaria.maker.common.R
import kotlin.math.min
import kotlinx.coroutines.delay
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * A full-screen dialog that back press and outside taps cannot close, and whose onDismissRequest
 * does nothing, so it stays until the caller stops composing it; usePlatformDefaultWidth false
 * lets fillMaxSize cover the whole window.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FirebaseRemoteConfigDrawer(
    context: Context,
    @StringRes title: Int,
    @StringRes description: Int,
    showUpdateButton: Boolean = false
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = getSpacings().screenPadding, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = getTypography().titleStyle
            )
            // Valid string resource IDs are positive, so a caller passes a value such as -1, as
            // the factory-reset case does, to leave the description out.
            if (description > 0)
                Text(
                    text = stringResource(description),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = getTypography().bodyStyle
                )
            // Only the mandatory update case sets showUpdateButton, giving the user a way to the
            // store from an otherwise closed screen.
            if (showUpdateButton)
                GenericButton(
                    onClick = { openPlayStore(context) },
                    modifier = Modifier.padding(
                        start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp
                    ).height(48.dp)
                ) {
                    Text(text = stringResource(R.string.frc_update_button))
                }
        }
    }
}

/**
 * Conditions are checked in a fixed order (maintenance, then factory reset, then update prompts),
 * so an earlier match hides every later one.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FirebaseRemoteConfigScreen(firebaseRemoteConfig: FirebaseRemoteConfigRepository) {
    val context = LocalContext.current
    // Each collectAsState subscribes this composable to a repository flow, so a new emission
    // recomposes the screen and re-runs the branch selection below.
    val fistTimeState = firebaseRemoteConfig.firstTimeState.collectAsState()
    val enableNotificationsState = firebaseRemoteConfig.notificationsState.collectAsState()
    val showNotificationsState = firebaseRemoteConfig.showNotificationsState.collectAsState()
    val minimumVersionState = firebaseRemoteConfig.languageState.collectAsState()
    val announceState = firebaseRemoteConfig.announcementState.collectAsState()
    val versionState = firebaseRemoteConfig.versionState.collectAsState()
    val userState = firebaseRemoteConfig.tokenState.collectAsState()
    firebaseRemoteConfig.tokenCodeState.collectAsState()
    val guestState = firebaseRemoteConfig.sessionState.collectAsState()
    val isFirstVisble = remember {
        mutableStateOf(true)
    }
    // This is plain String.compareTo, which compares characters one by one, not the numeric
    // comparison used further down. For example, versionState "2.18.1" gives a negative result
    // because '0' < '1'. An empty string gives a positive result, which is why the maintenance
    // check tests isEmpty separately.
    val compareVersion = "2.18.0".compareTo(versionState.value)

    // toIntOrNull yields null for a null, blank or non-numeric value, so resetUser runs only when
    // at least one of the two values is a whole number.
    val userVersion: Int? = userState.value?.toIntOrNull()
    val guestVersion: Int? = guestState.value?.toIntOrNull()

    if (userVersion != null || guestVersion != null) {
        AppLogger.log("FIREBASE REMOTE CONFIG: userVersion $userVersion")
        AppLogger.log("FIREBASE REMOTE CONFIG: guestVersion $guestVersion")

        // Keyed on both parsed numbers, the effect runs when it enters composition and again only
        // when either number changes, not on every recomposition.
        LaunchedEffect(key1 = userVersion, key2 = guestVersion) {
            firebaseRemoteConfig.resetUser(context, userVersion, guestVersion)
        }
    }

    // Maintenance takes priority: it is shown when firstTimeState is true and versionState is
    // either empty or greater than "2.18.0" under the character order above.
    if (fistTimeState.value && (versionState.value.isEmpty() || compareVersion < 0)) {
        FirebaseRemoteConfigDrawer(
            context = context,
            title = R.string.frc_maintenance_mode_title,
            description = R.string.frc_maintenance_mode_description,
            showUpdateButton = false
        )
    } else {
        // The reset path is taken when notificationsState is true while showNotificationsState is
        // false.
        if (enableNotificationsState.value && !showNotificationsState.value) {
            // Because shown is remembered, it survives recomposition, so the wipe is not repeated
            // while this branch stays composed.
            val shown = remember { mutableStateOf(false) }
            // With a constant key, the effect launches once each time this branch enters
            // composition.
            LaunchedEffect(key1 = "") {
                if (shown.value) return@LaunchedEffect
                firebaseRemoteConfig.deletePreferencesAndDatabase()
                shown.value = true
                delay(1000)
            }
            FirebaseRemoteConfigDrawer(
                context = context, title = R.string.frc_factory_reset,
                description = -1, showUpdateButton = false
            )
        } else {
            // minimumVersionState is collected from languageState and holds the version that the
            // update prompts compare against. An empty value skips all prompts.
            val languageVersion = minimumVersionState.value
            if (languageVersion.isNotEmpty()) {
                // Compares dotted version strings part by part as integers
                fun String.compareVersion(version: String): Int {
                    // A part that is not a number becomes 0, so "2.x" is read as [2, 0].
                    val ver1elements = this.split(".").map { it.toIntOrNull() ?: 0 }
                    val ver2elements = version.split(".").map { it.toIntOrNull() ?: 0 }

                    for (i in 0 until min(ver1elements.size, ver2elements.size)) {
                        when {
                            ver1elements[i] < ver2elements[i] -> return -1
                            ver1elements[i] > ver2elements[i] -> return 1
                        }
                    }

                    // When the shared prefix is equal, the string with more parts is greater. For
                    // example, "2.18.0" against "2.18" gives 1, and equal lengths give 0.
                    return ver1elements.size.compareTo(ver2elements.size)
                }
                // For example, languageVersion "2.19" gives 18 < 19 at index 1, so the result is
                // -1 and a prompt appears. "2.18.0" gives 0, so no prompt appears.
                val appVersion = "2.18.0".compareVersion(languageVersion)
                if (appVersion < 0)
                    when (announceState.value) {
                        FirebaseRemoteConfigUpdateType.MANDATORY ->
                            FirebaseRemoteConfigDrawer(
                                context = context,
                                title = R.string.frc_update_title,
                                description = R.string.frc_update_description,
                                showUpdateButton = true
                            )

                        FirebaseRemoteConfigUpdateType.OPTIONAL -> {
                            // Visibility is set back to true whenever the compared version value
                            // changes, so a dismissed optional prompt returns for a new value.
                            // Otherwise, the remembered isFirstVisble keeps the dismissal across
                            // recompositions.
                            LaunchedEffect(key1 = minimumVersionState.value) {
                                isFirstVisble.value = true
                            }
                            GenericAlertDialog(
                                textAccept = stringResource(id = R.string.frc_update_button),
                                textDismiss = stringResource(id = R.string.frc_continue_button),
                                title = stringResource(id = R.string.frc_update_title),
                                textContent = stringResource(id = R.string.frc_update_description),
                                visible = isFirstVisble.value,
                                onDismiss = { isFirstVisble.value = false }
                            ) {
                                // The accept action hides the dialog before leaving for the store,
                                // while onDismiss only hides it.
                                isFirstVisble.value = false
                                openPlayStore(context)
                            }
                        }

                        else ->
                            AppLogger.log("FirebaseRemoteConfig view FirebaseRemoteConfigUpdateType.NOT_ANNOUNCE")
                    }
            }
        }
    }
}

fun openPlayStore(context: Context) {
    val appPackageName = context.getAppPackageName()
    if (appPackageName.isNotEmpty()) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=${appPackageName}")
        try {
            context.startActivity(intent)
        } catch (error: Exception) {
            AppLogger.log("Error to redirect to app Play Store")
        }
    } else {
        AppLogger.log("AppPackageName is empty")
    }
}
