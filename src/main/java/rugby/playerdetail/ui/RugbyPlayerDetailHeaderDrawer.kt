/*
 * Draws a player detail header as one ConstraintLayout: nine references and a top guideline are
 * created, then each child is placed by a constraint object from this package. The 105dp band
 * placed by FullScreenConstraints anchors the lower part: the background image fills the space
 * above it, the photo sits between the position text and it, and the stat row is pinned near its
 * bottom. Stat values are drawn by PlayerDetailStatBoxDrawer, one card per non-null value.
 */
package rugby.playerdetail.ui

import unnamed.ColorHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldaria.maker.common.R
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ads.AppColors
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Draws one stat as a card at most 110dp wide, with the title above the value, both centered
 * across the card's width.
 */
@Composable
fun PlayerDetailStatBoxDrawer(
    title: String,
    stat: String
) {
    // Corner radius comes from the theme's card style, so each stat card gets the same shape.
    val shape = RoundedCornerShape(getObjectStyle().borderRadius.card())

    val colors = CardDefaults.cardColors(
        containerColor = AppColors.surface
    )

    CustomCard(
        modifier = Modifier
            .widthIn(max = 110.dp)
            .padding(getSpacings().small),
        colors = colors,
        shape = shape,
        true
    ) {
        Column(
            modifier = Modifier.padding(getSpacings().medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is uppercased here, so callers can pass any case: "Matches" shows as
            // MATCHES.
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = title.uppercase(),
                color = ColorHelper.titleColor(),
                style = getTypography().labelStyle
            )
            Text(
                text = stat,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = getColors().card.value,
                style = getTypography().statValue
            )
        }
    }
}


/**
 * Null logo and photo fall back to an empty url; each null stat drops its card, so zero to three
 * cards appear. tintColor recolors the background lines.
 */
@Composable
fun RugbyPlayerDetailHeaderDrawer(name:String, surname:String, position:String, number: String, photo: String?, logo: String?, matches: String?, points: String?, tries: String?,
                       nameColor: Color, surnameColor: Color, positionColor: Color, numberColor: Color, placeholder: Color,tintColor:Color) {

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {

        // Each of the nine references is bound to one child through constrainAs below, and the
        // constraint objects link children to each other through these references.
        val (nameRef, positionRef, numberRef, photoRef, buttons, logoRef, surnameRef, header, backgroundImage) = createRefs()
        // The guideline sits headerPadding below the parent top; the logo and name both align
        // their tops to it, so changing the padding moves both.
        val topGuideline = createGuidelineFromTop(getSpacings().headerPadding)

        // The lines drawable is tinted with tintColor over black and cropped from its bottom end
        // to fill the height BackgroundImageConstraints leaves above the band.
        Image(
            painter = painterResource(R.drawable.gradient_horizontal_lines),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .constrainAs(backgroundImage, BackgroundImageConstraints(header)),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomEnd,
            colorFilter = ColorFilter.tint(tintColor)
        )

        // The logo is 60dp square and 24dp from the start, so its right edge is at 84dp and the
        // texts starting 8dp after it begin at 92dp.
        ImageLoaderUtils.loadGifImage(
            url = logo ?: "",
            modifier = Modifier
                .size(60.dp)
                .constrainAs(logoRef, TopGuidelineConstraints(topGuideline)),
            contentScale = ContentScale.Inside,
            placeholder = PlaceholderUtils.placeholderShieldByTheme,
            alignment = Alignment.TopCenter,
        )

        // The number sits in the top end corner, 24dp in from the end, independent of the
        // guideline.
        Text(
            text = number,
            style = getTypography().playerNumber,
            color = numberColor,
            modifier = Modifier
                .constrainAs(numberRef, TopEndConstraints)
        )

        // Name and surname stay on one line and ellipsize, because their constraints fix their
        // width to the gap between logo and parent end.
        Text(
            text = name.uppercase(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            color = nameColor,
            style = getTypography().playerName,
            modifier = Modifier
                .constrainAs(nameRef, NameLayoutConstraints(topGuideline,logoRef)),
        )

        // zIndex 1 draws the surname above siblings with the default zIndex 0 wherever their
        // bounds overlap.
        Text(
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(surnameRef, SurnameLayoutConstraints(nameRef,logoRef)),
            text = surname.uppercase(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            color = surnameColor,
            style = getTypography().playerName,
        )

        Text(
            text = position.uppercase(),
            textAlign = TextAlign.Start,
            color = positionColor,
            style = getTypography().positionStyle,
            modifier = Modifier
                .constrainAs(positionRef, PositionLayoutConstraints(surnameRef,logoRef))
        )

        // The photo is centered horizontally between the bottom of the position text and the top
        // of the band.
        ImageLoaderUtils.loadGifImage(
            url = photo ?: "",
            modifier = Modifier.size(235.dp).fillMaxSize()
                .constrainAs(photoRef, StatsBoxConstraints(positionRef, header)),
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.placeholderRugbyPlayerByTheme,
            alignment = Alignment.TopCenter,
        )

        // The band is declared after the image and photo, so it draws over them where bounds
        // overlap; its top edge is where both of them stop.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .background(
                    getColors().card.background
                )
                .constrainAs(header, FullScreenConstraints))

        // The row is declared last, so its cards draw over the band; its bottom sits 34dp above
        // the band's bottom.
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .constrainAs(buttons, ButtonsRowConstraints(header))
        ) {
            // Each stat is optional: with only points set, a single POINTS card appears.
            if(matches != null){
                PlayerDetailStatBoxDrawer(title="Matches",stat = matches)
            }
            if(points != null){
                PlayerDetailStatBoxDrawer(title="Points",stat = points)
            }
            if(tries != null){
                PlayerDetailStatBoxDrawer(title="Tries",stat = tries)
            }
        }
    }
}
