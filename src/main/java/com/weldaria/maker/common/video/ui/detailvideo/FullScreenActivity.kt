package com.weldaria.maker.common.video.ui.detailvideo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.football.model.Video
import app.video.detail.VideoFullScreen

/**
 * The full-screen player the video detail opens from its player's full-screen button: the video
 * passed as "video_extra", full screen; back closes it.
 */
class FullScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val video = intent.getSerializableExtra("video_extra") as? Video
        setContent { VideoFullScreen(video) { finish() } }
    }
}
