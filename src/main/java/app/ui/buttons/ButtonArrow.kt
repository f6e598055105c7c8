/*
 * Draws a small pill-shaped arrow button that calls onclick when tapped, taking its colors,
 * spacing and icon style from theme helpers.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import unnamed.ButtonColorsProvider
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings

@Composable
fun ButtonArrow(
    onclick:()->Unit
){

    // Clip comes before clickable and background, so both the touch indication and the fill stay
    // inside the shape; CircleShape on 28 by 24 dp rounds the corners by 12 dp, giving a pill.
    Box(
        modifier = Modifier
            .height(24.dp)
            .width(28.dp)
            .clip(CircleShape)
            .clickable { onclick() }
            .background(ButtonColorsProvider.backgroundColor())
        ,
        contentAlignment  = Alignment.Center
    ){

        // The icon resource is looked up by name and the current icon style; padding is applied
        // before size, so the theme spacing sits around the 12 dp icon.
        Icon(
            painter = painterResource( id = IconUtils.getIconResourceId("arrow_right",getObjectStyle().iconStyle)),
            contentDescription = "see_more",
            modifier = Modifier
                .padding(
                    horizontal = getSpacings().horizontalPadding, vertical = getSpacings().verticalPadding)
                .size(12.dp),
            tint = getColors().iconColors().tint()
        )

    }

}
