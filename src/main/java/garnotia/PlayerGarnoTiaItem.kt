/*
 * Draws one player tile in a ConstraintLayout. The player image is pinned to the top of the parent
 * with ParentEdgesConstraint, and every other element is placed relative to it. The captain badge
 * and the substitution icon are centred vertically on the image and placed by guidelines at
 * fractions of the layout width. A name-and-number chip sits below the image and overlaps it. The
 * helper composables emit nothing when their input doesn't apply, which leaves that constrained
 * slot empty.
 */
package garnotia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.rugby.position.Player2
import app.ui.substitution.PlayerSubstitutionIcon
import app.ui.substitution.SubstitutionType
import rugby.pickplayer.ui.PickPlayer
import com.weldaria.styles.ui.theme.Theme
import ui.theme.typography
import com.weldaria.maker.common.R

/**
 * Held as Dp, but the size parameter takes its raw float (64f) and turns it back into dp with
 * size.dp.
 */
val DefaultSize = 64.dp

@Composable
fun PlayerGarnoTiaItem(
    data: Player2,
    modifier: Modifier = Modifier,
    size: Float = DefaultSize.value,
    action: (() -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier
        .let {
            // Without an action no clickable modifier is added, so the tile gets no click handling
            // or ripple.
            if (action != null) it.clickable(onClick = action) else it
        }
    ) {
        val (refKit, refResources, refChip, refSubType) = createRefs()
        // The guideline sits at 4.5% of the layout width from the start. For a 100dp-wide layout,
        // the badge starts 4.5dp in.
        val startRescource = createGuidelineFromStart(0.045f)
        // The guideline sits at 19.5% of the width from the end. For a 100dp-wide layout, the
        // substitution icon starts at 80.5dp.
        val endSubstitutionGuide = createGuidelineFromEnd(0.195f)

        // Graphic Resources
        PickPlayer(
            Modifier.constrainAs(refKit, ParentEdgesConstraint),
            data = data.image,
            size = size.dp
        )
        SectionCaptainDrawable(
            Modifier.constrainAs(refResources) {
                // Linking both top and bottom to the image centres the badge vertically on it.
                top.linkTo(refKit.top)
                bottom.linkTo(refKit.bottom)
                start.linkTo(startRescource)
            }, data.role
        )
        SectionSubstitutionType(
            modifier = Modifier.constrainAs(refSubType) {
                top.linkTo(refKit.top)
                bottom.linkTo(refKit.bottom)
                start.linkTo(endSubstitutionGuide)
            },
            type = data.substitution?.substitutionType,
        )

        //Chip
        SectionChipInformation(
            modifier = Modifier.constrainAs(refChip) {
                // The negative margin puts the chip's top 12dp above the image's bottom edge, so
                // the two overlap.
                top.linkTo(refKit.bottom, margin = (-12).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            name = data.name,
            playerNumber = data.number
        )
    }
}

@Composable
fun SectionCaptainDrawable(
    modifier: Modifier = Modifier, role: Player2.PlayerRole
) {
    // Any other role emits nothing, so the refResources slot stays empty.
    if (role == Player2.PlayerRole.CAPTAIN)
        Image(
            painter = painterResource(R.drawable.captain),
            contentDescription = "",
            modifier = modifier.size(16.dp),
            contentScale = ContentScale.Fit,
        )
}


@Composable
fun SectionChipInformation(
    modifier: Modifier = Modifier,
    name: String,
    playerNumber: String,
) {
    // The same translucent white fills both the outer chip and the blurred layer behind the text.
    val back = Color.White.copy(alpha = 0.8f)
    Box(
        modifier = modifier
            .widthIn(max = (88.plus(22)).dp)
            .clip(RoundedCornerShape(24.dp))
            .background(back)
    ) {
        // matchParentSize makes this layer cover the chip's bounds without adding to the chip's
        // measured size.
        Box(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer(remember { BlurEffectBlock() })
                .background(back)

        )
        Row(
            modifier = modifier
                .padding(vertical = 2.dp)
                .padding(start = 2.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The number is drawn in white, centred on a fixed 24dp black circle.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.Black, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = playerNumber,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = typography.numberLabel
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Two lines at most, with an ellipsis at the end of any overflow, within the 110dp
            // cap.
            Text(
                text = name,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.nameLabel
            )
        }
    }
}

@Composable
fun SectionSubstitutionType(type: SubstitutionType?, modifier: Modifier = Modifier) {
    // A player with no substitution gets no icon, and the refSubType slot stays empty.
    if (type == null) return
    // The when covers both SubstitutionType values, so it needs no else branch.
    val back = when (type) {
        SubstitutionType.Inbound -> Theme.colors.onBackground.positive
        // Outbound uses a fixed colour literal, while Inbound takes its colour from the theme.
        SubstitutionType.Outbound -> Color(0xFFDC304C)
    }
    Box(modifier = modifier) {
        PlayerSubstitutionIcon(
            substitutionType = type,
            backgroundColor = back,
            borderColor = Theme.colors.onBackground.outline,
        )
    }
}
