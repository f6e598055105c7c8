/*
 * Player record with nullable points and a localTeam flag. PlayerSamples gives three fixed players
 * with ids 1 to 3 and points 15, 15 and 7, and only the second is outside the local team.
 */
package mock

import rugby.pickplayer.ui.ImageSource.PickPlayerImageData

/**
 * Mock rugby player data.
 */
data class RugbyPlayerMock(
    val id: String,
    val name: String,
    val image: PickPlayerImageData,
    val points: Float?,
    val localTeam: Boolean
) {
    object PlayerSamples {
        fun samplePlayerOne() = RugbyPlayerMock(
            "1", "Niko Jones", PickPlayerImageData(""), 15f, true
        )
        fun samplePlayerTwo() = RugbyPlayerMock(
            "2", "Quentin NewComer", PickPlayerImageData(""), 15f, false
        )
        fun samplePlayerThree() = RugbyPlayerMock(
            "3", "Bill Whiteside", PickPlayerImageData(""), 7f, true
        )
    }
}
