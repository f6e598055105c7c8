package rugby.playerdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.rugby.position.RugbyPlayer

@Composable
fun drawPlayerDetail(
    rugbyPlayer: RugbyPlayer,
) {


    // split always returns at least one element, so an empty name gives firstName "".
    val names = rugbyPlayer.name.split(" ")
    val firstName = if (names.isNotEmpty()) names[0] else ""
    // Only the first two space-separated parts are used: "A B C" gives "A" and "B", dropping "C".
    val lastName = if (names.size > 1) names[1] else ""
    val position = rugbyPlayer.position.toString()
    val shirtNumber = rugbyPlayer.number
    val country = rugbyPlayer.nationality.country

    val backgroundColor = Color(0xFF0085CA)
    val statsBackgroundColor1 = Color(0xFF003557)
    val statsBackgroundColor2 = Color(0xFF003557)



    PlayerDetailHeader(
        firstName = firstName,
        lastName = lastName,
        position = position,
        shirtNumber = shirtNumber,
        country = country,
        profilePictureUrl = null,
        imc = "13",
        age = "12",
        countryFlag = null,
        textColor = Color(0xFFFFFFFF),
        nameFontColor = Color(0xFFFFFFFF),
        statsFontColor = Color(0xFFFFFFFF),
        statsBackgroundColor1 = statsBackgroundColor1,
        statsBackgroundColor2 = statsBackgroundColor2,
        backgroundColor = backgroundColor
    )
}
