/*
 * Draws a team crest or, when there is no url, a fallback circle. TeamLogoTeam picks the branch
 * from imageUrl, and ShowEmptyLogoTeam draws the circle; it can also be called on its own. Both
 * pass the caller's modifier on, so the caller's size and padding apply to whichever branch is
 * drawn.
 */
package rugby.peltavio.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.Theme

/**
 * The team's logo; with no logo url, the team's initials in a circle.
 */
@Composable
fun TeamLogoTeam(
    imageUrl: String?,
    teamName: String,
    contentDescription: String,
    teamInitials: String?,
    modifier: Modifier = Modifier
) {
    // Only a null url takes the fallback. An empty string is still passed to the image loader.
    if (imageUrl != null) {
        // The content description is set only on this branch. The fallback circle carries just its
        // visible text.
        ImageLoaderUtils.loadGifImage(
            url = imageUrl,
            modifier = modifier.semantics { this.contentDescription = contentDescription },
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    } else {
        // Initials take priority over the name. When teamInitials is null, the whole teamName goes
        // in the circle.
        ShowEmptyLogoTeam(modifier = modifier, teamName = teamInitials ?: teamName)
    }
}

/**
 * A circle with the given name (initials or "?") in its middle, in place of a team logo.
 */
@Composable
fun ShowEmptyLogoTeam(
    modifier: Modifier = Modifier,
    teamName: String
) {
    // The clip comes before the background, so the surface colour fills only the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Theme.colors.shape.surface),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = teamName,
            color = Theme.textColor,
            style = Theme.typography.eventNormal
        )
    }
}
