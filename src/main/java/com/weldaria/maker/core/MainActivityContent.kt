package com.weldaria.maker.core

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.maker.ui.FirebaseRemoteConfigScreen
import app.maker.ui.MakerApp
import com.weldaria.maker.common.components.audioplayer.PlayBackService
import deeplink.DeepLink

/**
 * MainActivity's content (Java cannot build a composable): the app with what it asks of the
 * activity, and the remote config's update check over it. A preview link opens the preview.
 */
fun MainActivity.showApp(deepLink: DeepLink?, savedState: Bundle?) = setContent {
    var isPreview by remember { mutableStateOf(deepLink?.linkType == DeepLink.LinkType.PREVIEW) }
    MakerApp(
        telemetry = telemetry,
        marketingCloud = marketingCloud,
        loginManager = loginManager,
        onChangeLanguage = { recreate() },
        deepLink = deepLink,
        isPreview = isPreview,
        firebaseRemoteConfig = remoteConfig,
        onShowPreviewChange = { isPreview = it },
        startService = { startService(Intent(this, PlayBackService::class.java)) },
        savedState = savedState,
    )
    FirebaseRemoteConfigScreen(remoteConfig)
}
