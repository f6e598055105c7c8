/*
 * Draws a news detail's author line as text with a divider under it, 20dp below the content above
 * and 10dp above the content below. The spacers, text and divider go straight into the caller's
 * layout, so they only stack vertically when called inside a Column or similar.
 */
package app.news.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Author line of a news detail: a 20dp-high text followed by a 1dp divider, with spacers around them.
 */
@Composable
fun UIShowAuthorBlock(content: String) {

    Spacer(modifier = Modifier.height(20.dp))

    val type = getTypography()
    val textStyle = type.text10m

    val color = getColors().text.primary

    // The row stays 20dp high whatever the text length.
    Text(
        text = content,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getSpacings().size40)
            .height(20.dp),
        color = color,
        style = textStyle,

    )

    Spacer(modifier = Modifier.height(5.dp))
    // The divider uses the same horizontal padding as the text, so both line up at the same edges.
    Divider(modifier = Modifier.padding(horizontal = getSpacings().size40),
        thickness = 1.dp,
        color = getColors().lines().divider())
    Spacer(modifier = Modifier.height(10.dp))

}
