/*
 * Builds the player detail header from a Player2 by splitting the name and reading the position
 * and shirt number. It then passes these to RugbyPlayerDetailHeaderDrawer with fixed colors and
 * fixed match and point values.
 */
package rugby.playerdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.rugby.position.Player2

@Composable
fun drawPlayerDetail(
    player: Player2,
) {


    // split(" ") never returns an empty list, so an empty name gives [""]. "Jean Luc Smith" gives
    // first name "Jean" and last name "Luc", and "Smith" is dropped.
    val names = player.name.split(" ")
    val firstName = if (names.isNotEmpty()) names[0] else ""
    val lastName = if (names.size > 1) names[1] else ""
    val position = player.position.toString()
    val shirtNumber = player.number
    val country = player.country

    val backgroundColor = Color(0xFF0085CA)
    val statsBackgroundColor1 = Color(0xFF003557)
    val statsBackgroundColor2 = Color(0xFF003557)



    // Photo, logo and tries are passed as null.
    RugbyPlayerDetailHeaderDrawer(
        name = firstName,
        surname = lastName,
        position = position,
        number = shirtNumber,
        photo = null,
        logo = null,
        matches = "13",
        points = "12",
        tries = null,
        nameColor = Color(0xFFFFFFFF),
        surnameColor = Color(0xFFFFFFFF),
        positionColor = Color(0xFFFFFFFF),
        numberColor = Color(0xFFFFFFFF),
        placeholder = statsBackgroundColor1,
        tintColor = backgroundColor
    )
}
