/*
 * Shows one audio module as card variant A, B or C, chosen from module.variantKey. On first
 * composition it asks WidgetAudioViewModel to store the module's audio under its preset. It then
 * wraps the chosen variant composable in a full-width padded Column, and each variant composable
 * receives only the module.
 */
package components.widgets.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.Module
import audio.AudioCardVariant
import audio.RenderWidget
import audio.WidgetAudioVariantA
import audio.WidgetAudioVariantC
import ui.theme.getSpacings

/**
 * The default hiltViewModel() comes from the nearest ViewModelStoreOwner, so audio widgets under
 * the same owner share one WidgetAudioViewModel and its state map.
 */
@Composable
fun WidgetAudioPlayer(
    module: Module,
    viewModel: WidgetAudioViewModel = hiltViewModel()
) {
    // Unknown or missing variant keys fall back to variant A
    val audioCardVarian = remember {
        // remember has no key, so the variant is fixed at first composition, and a later module
        // with a different variantKey keeps the first choice. Matching uses exact string equality
        // on AudioCardVariant.key.
        mutableStateOf(
            module.variantKey?.let { getVariant ->
                AudioCardVariant.values().firstOrNull { it.key == getVariant }
            } ?: AudioCardVariant.A
        )
    }

    // Keyed on Unit, this runs once when the widget enters composition and again only if it leaves
    // and comes back, not when module changes.
    LaunchedEffect(Unit) {
        viewModel.getAudio(
            preset = module.preset,
            audio = module.data.audio
        )
    }

    // Any AudioCardVariant other than A, B or C renders nothing.
    when (audioCardVarian.value) {
        AudioCardVariant.A -> {
            // Variant A centers its content horizontally, while B and C arrange theirs from the
            // top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = getSpacings().medium,
                        vertical = getSpacings().small
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WidgetAudioVariantA(module = module)
            }
        }

        AudioCardVariant.B -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = getSpacings().medium,
                        vertical = getSpacings().small
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                RenderWidget(module = module)
            }
        }

        AudioCardVariant.C -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = getSpacings().medium,
                        vertical = getSpacings().small
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                WidgetAudioVariantC(module = module)
            }
        }

        else -> {}
    }
}
