/*
 * Renders a square, clickable hero card. A cropped image forms the bottom layer, a dark vertical
 * gradient covers it, an optional exclusive tag sits at the top, and a padded panel near the
 * bottom holds sponsors, an optional label and the title. The two alignment strings pass through
 * HeroAlignmentMapper, which sets both the panel's column alignment and each text's alignment, so
 * the label and title line up together. Children of the outer Box draw in declaration order, so
 * each later layer sits above the image.
 */
package app.hero.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Sponsor
import app.navigation.args.sizedTextStyle
import app.sponsors.bigSponsorDrawer
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import ui.hero.variants.HeroAlignmentMapper
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun HeroItemVariantC(
  title: String,
  label: String?,
  image: String?,
  placeholder: String?,
  showExclusive: Boolean = false,
  sponsors: List<Sponsor>? = null,
  heroConfigContentDirection: String,
  heroConfigContentAlignment: String,
  heroConfigFontSize: String,
  onClick: () -> Unit
) {
  // aspectRatio(1f) after fillMaxWidth makes the height equal to the width, so a card 360dp wide
  // is 360dp tall.
  Box(
    modifier = Modifier
      .clickable { onClick() }
      .fillMaxWidth()
      .aspectRatio(1f)
  ) {
    // Drawn first so the gradient and text draw over it.
    Image(image, placeholder)

    // matchParentSize sizes the gradient to the outer Box without changing how that Box is
    // measured. The gradient runs from alpha 0.2 at the top (starting at y = 10px) to alpha 0.9 at
    // the bottom, which darkens the area behind the text panel most.
    Box(
      modifier = Modifier
        .matchParentSize()
        .background(
          Brush.verticalGradient(
            listOf(
              Color.Black.copy(alpha = 0.2f),
              Color.Black.copy(alpha = 0.9f)
            ),
            startY = 10f
          )
        )
    )

    if (showExclusive) {
      Box(
        modifier = Modifier.fillMaxWidth(),
        content = {
          Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
              .padding(AppTheme.LocalSpacings.current.size40)
              .align(Alignment.TopEnd),
            content = {
              if (showExclusive) displayExclusiveContentTag(alignment = Alignment.Center)
            }
          )
        }
      )
    }

    // Anchored at the bottom with size110 of bottom padding, so the panel grows upward as the text
    // takes more lines. The label shows only when it is non-empty and is cut to one line. The
    // title allows up to four lines, with a smaller top gap (size20) after a label and size40 when
    // there is none.
    Box(
      contentAlignment = Alignment.BottomCenter,
      modifier = Modifier
        .fillMaxSize()
        .align(Alignment.BottomCenter)
        .padding(bottom = spacings.size110),
      content = {
        Column(
          modifier = Modifier.run {
            // The 24dp padding comes before the background and the 16dp after it. This insets the
            // panel from the card edges and the text from the panel edges.
            fillMaxWidth()
              .padding(horizontal = 24.dp)
              .background(colors.overlay().background())
              .padding(16.dp)
          },
          horizontalAlignment = HeroAlignmentMapper.toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment),
          content = {
            if (sponsors != null) bigSponsorDrawer(sponsors = sponsors)

            if (!label.isNullOrEmpty())
              Text(
                label.uppercase(),
                color = colors.overlay().content(),
                style = typography.overline,
                textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = spacings.size40)
              )

            Text(
              title,
              color = colors.overlay().content(),
              style = heroConfigFontSize.sizedTextStyle(),
              textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
              maxLines = 4,
              overflow = TextOverflow.Ellipsis,
              modifier = Modifier.padding(top = if (label.isNullOrEmpty().not()) spacings.size20 else spacings.size40)
            )
          }
        )
      }
    )
  }
}

/**
 * ContentScale.Crop fills the square and cuts off any overflow instead of letterboxing.
 */
@Composable
private fun Image(imageUrl: String?, placeholder: String?) =
  ImageLoaderUtils.loadGifImage(
    url = imageUrl.orEmpty(),
    modifier = Modifier
      .fillMaxHeight()
      .fillMaxWidth()
      .aspectRatio(1f),
    contentScale = ContentScale.Crop,
  )
