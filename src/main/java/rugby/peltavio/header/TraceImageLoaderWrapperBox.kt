/*
 * Wraps the crest of a header link in a centred Box that carries the content description, while
 * the image fills the whole box.
 */
package rugby.peltavio.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.rugby.RugbyMatch
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils

/**
 * A box with the team's image of a header link; an unknown crest, or no image, shows the
 * shield placeholder.
 */
@Composable
fun TraceImageLoaderWrapperBox(
    image: String?,
    contentDescription: String,
    headerLinkTeam: RugbyMatch.HeaderLinkMatchTeam,
    showUnknownCrestState: Boolean,
    modifier: Modifier = Modifier
) {
    // The description sits on the Box rather than on the inner image.
    Box(
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center
    ) {
        // The url is chosen in order: showUnknownCrestState forces an empty url, otherwise image,
        // otherwise the link's teamLogo. For example, with the flag false and image null, teamLogo
        // is loaded.
        ImageLoaderUtils.loadGifImage(
            url = if (showUnknownCrestState) "" else image ?: headerLinkTeam.teamLogo,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }
}
