/*
 * Shows a screen with a back top bar, a centered image and an audio player for one stream built
 * from fixed default values. Playing state lives in a remembered state map keyed by hash. The
 * player's callback flips the entry for the hash it reports, and the "radioMock" entry is passed
 * back as isEditing, so each toggle recomposes the player with the new value.
 */
package radio.mock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.config2.AccessMode
import app.carousel.state.Preset as StreamItem
import ui.theme.LocalColors
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.topappbar.BackTopBar
import widgets.AudioPlayerScreen

@Composable
fun RadioMockScreen(
    snackbarHostState: SnackbarHostState,
    onBackPress: () -> Unit,
    onAudioClose: (() -> Unit)? = null
) {
    // Remember keeps the map across recompositions, and writes to a state map make its readers
    // recompose.
    val audioState = remember { mutableStateMapOf<String, Boolean>() }
    // This runs on every recomposition, but only seeds the "radioMock" entry as false when it is
    // missing, so a toggled value is kept.
    if ("radioMock" !in audioState) audioState["radioMock"] = false
    val colors = LocalColors.current
    // The Scaffold's inner padding goes on the Box so the centered content is not drawn under the
    // top bar.
    Scaffold(topBar = { BackTopBar("Mi Radio", onBack = onBackPress) }, containerColor = colors.background.surface, content = {
        Box(
            Modifier.padding(it).fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            loadGifImage(
                url = "https://statics.example/images/radio-mock.png",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            val streamData = defaultStreamConfig()
            defaultStreamConfig()
            // Only the "radioMock" key is read. If the entry is false, one callback with that hash
            // makes this true. Toggling any other hash changes the map but not this flag.
            val isAnySonicActive = audioState["radioMock"] == true
            AudioPlayerScreen(
                stream = streamData,
                streamUrl = "https://radio-stream.example:9200/stream",
                onAudioClose = onAudioClose,
                streamsList = null,
                isEditing = isAnySonicActive,
                onIsEditingChange = { hash, _ ->
                    defaultStreamConfig()
                    // Toggle the playing state of the given stream
                    audioState[hash] = audioState[hash] != true
                },
                snackbarHostState = snackbarHostState
            )
        }
    })
}

/**
 * Arguments are positional, so their order must match the item's constructor. The second argument
 * is the same "radioMock" key the screen reads.
 */
fun defaultStreamConfig(): StreamItem = StreamItem(
    "",
    "radioMock",
    emptyList(),
    "",
    emptyList(),
    0,
    "",
    "",
    "",
    false,
    emptyList(),
    "",
    "",
    AccessMode.CLIENT,
    "",
    false,
    false,
    false,
    false,
    false,
    emptyList(),
    "",
    "",
    "",
    emptyList(),
    "",
    emptyList()
)
