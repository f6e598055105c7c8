package app.football.players

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 40: the line-up field: where each formation places its eleven players. */
class FormationTest {

    @Test
    fun everyFormationPlacesTheElevenPlacesOnceGoalkeeperAndDefendersFirst() {
        for (formation in Formation.values()) {
            val lines = formation.positions().map { line -> line.flatten().flatten() }
            assertEquals(formation.name, (1..11).toList(), lines.flatten().sorted())
            assertEquals(formation.name, listOf(1), lines.first())
            // The back line holds as many places as the formation's first digit.
            assertEquals(formation.name, formation.code().first().digitToInt(), lines[1].size)
        }
    }
}
