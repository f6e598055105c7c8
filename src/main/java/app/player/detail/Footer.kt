/*
 * Draws a player detail footer row: up to three tappable social icons at the start and, for
 * players with a store link, a shop button pushed to the far end. Each element reads its link from
 * the given DetailPlayer and passes it to the composition's URI handler when tapped. The variant
 * picks one of three colour sets from PlayerColor for both icon tints and button background, and
 * any variant other than A or B falls back to the third set.
 */
package app.player.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R
import app.style.playerdetail.PlayerColor

import app.football.players.PersonType
import app.ui.components.GenericButton
import app.ui.components.colorToLong
import app.ui.utils.IconUtils
import ui.theme.AppTheme as MarathonTheme
import player.DetailPlayer

/**
 * No modifier parameter is taken, so callers cannot size or pad the outer row; its end and bottom
 * padding come fixed from the theme spacing.
 */
@Composable
fun Footer(detailPlayer: DetailPlayer, variant: FooterVariant) {
    // Read once here so every click lambda below shares one handler; reading a composition local
    // is a composable call, so it cannot move inside the non-composable click callbacks.
    val uriHandler = LocalUriHandler.current

    Row(
        modifier = Modifier
            .padding(end = MarathonTheme.spacings.medium, bottom = MarathonTheme.spacings.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon appears only when its URL is neither null nor empty, so a player with only a
        // Facebook link shows just that icon and the row keeps no empty slots.
        if (!detailPlayer.instagramUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(IconUtils.getIconResourceId("instagram", MarathonTheme.objectStyle.iconStyle)),
                contentDescription = stringResource(R.string.instagram),
                modifier = Modifier
                    .padding(horizontal = MarathonTheme.spacings.medium, vertical = 0.dp)
                    .clickable {
                        uriHandler.openUri(detailPlayer.instagramUrl)
                    },
                colorFilter = ColorFilter.tint(
                    when (variant) {
                        // Icons use the variant's social colour while the shop button uses its
                        // link colour, so the two can differ within one variant.
                        FooterVariant.A -> PlayerColor.detailPlayer.headerASocialColor.colorToLong()
                        FooterVariant.B -> PlayerColor.detailPlayer.headerBSocialColor.colorToLong()
                        else -> PlayerColor.detailPlayer.headerCSocialColor.colorToLong()
                    }
                )
            )
        }
        if (!detailPlayer.facebookUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(IconUtils.getIconResourceId("facebook", MarathonTheme.objectStyle.iconStyle)),
                contentDescription = stringResource(R.string.facebook),
                modifier = Modifier
                    .padding(horizontal = MarathonTheme.spacings.medium, vertical = 0.dp)
                    .clickable {
                        uriHandler.openUri(detailPlayer.facebookUrl)
                    },
                colorFilter = ColorFilter.tint(
                    when (variant) {
                        FooterVariant.A -> PlayerColor.detailPlayer.headerASocialColor.colorToLong()
                        FooterVariant.B -> PlayerColor.detailPlayer.headerBSocialColor.colorToLong()
                        else -> PlayerColor.detailPlayer.headerCSocialColor.colorToLong()
                    }
                )
            )
        }
        if (!detailPlayer.twitterUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(IconUtils.getIconResourceId("x", MarathonTheme.objectStyle.iconStyle)),
                contentDescription = stringResource(R.string.twitter),
                modifier = Modifier
                    .padding(horizontal = MarathonTheme.spacings.medium, vertical = 0.dp)
                    .clickable {
                        uriHandler.openUri(detailPlayer.twitterUrl)
                    },
                colorFilter = ColorFilter.tint(
                    when (variant) {
                        FooterVariant.A -> PlayerColor.detailPlayer.headerASocialColor.colorToLong()
                        FooterVariant.B -> PlayerColor.detailPlayer.headerBSocialColor.colorToLong()
                        else -> PlayerColor.detailPlayer.headerCSocialColor.colorToLong()
                    }
                )
            )
        }

        // Takes all leftover row width, pushing the shop button to the end edge; with no button
        // shown it just fills the space after the icons.
        Spacer(modifier = Modifier.weight(1f))

        // The store button is only shown for players
        if (!detailPlayer.squads
                .isNullOrEmpty() && detailPlayer
                .squads[0].playerType == PersonType.PLAYER && !detailPlayer.storeUrl.isNullOrEmpty()
        ) {
            // Only the first squad entry decides the role: if squads[0] is not PLAYER the button
            // stays hidden even when a later squad is, and a null or empty squad list or store URL
            // also hides it. The 136dp minimum width keeps a short label from shrinking the
            // button.
            GenericButton(
                modifier = Modifier
                    .height(40.dp)
                    .widthIn(min = 136.dp),
                onClick = {
                    uriHandler.openUri(detailPlayer.storeUrl)
                },
                colors = ButtonDefaults
                    .buttonColors(
                        containerColor = when (variant) {
                            // The label text is tinted with the same theme content colour as
                            // contentColor, so the variant changes only the background.
                            FooterVariant.A -> PlayerColor.detailPlayer.headerALinkColor.colorToLong()
                            FooterVariant.B -> PlayerColor.detailPlayer.headerBLinkColor.colorToLong()
                            else -> PlayerColor.detailPlayer.headerCLinkColor.colorToLong()
                        },
                        contentColor = MarathonTheme.colors.button().content
                    ),
                content = {
                    Text(
                        text = stringResource(R.string.shop),
                        style = MarathonTheme.typography.bodySmall
                            .copy(color = MarathonTheme.colors.button().content),
                        modifier = Modifier.padding(vertical = MarathonTheme.spacings.small)
                    )
                }
            )
        }
    }
}
