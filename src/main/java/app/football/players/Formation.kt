package app.football.players

/**
 * A team's line-up formation; value is the formation as the match data gives it, the constant's
 * name without its "A_" prefix (A_442 is "442").
 */
enum class Formation(val value: String) {
    A_442("442"),
    A_41212("41212"),
    A_433("433"),
    A_451("451"),
    A_4411("4411"),
    A_4141("4141"),
    A_4231("4231"),
    A_4321("4321"),
    A_532("532"),
    A_541("541"),
    A_352("352"),
    A_343("343"),
    A_4222("4222"),
    A_3511("3511"),
    A_3421("3421"),
    A_3412("3412"),
    A_3142("3142"),
    A_343d("343d"),
    A_4132("4132"),
    A_4240("4240"),
    A_4312("4312"),
    A_3241("3241"),
    A_3331("3331");

    /** The formation as the line-up headers print it, one digit a line (spaced out there). */
    fun code(): String = value

    /**
     * Where each formation place (1 the goalkeeper, 2 to 11 the outfield places) stands on the
     * field: the lines from goal forward, each a row holding one column of one row of places. The
     * line-up field draws the places of a line side by side in this order.
     */
    fun positions(): List<List<List<List<Int>>>> = (listOf(listOf(1)) + outfieldLines()).map { listOf(listOf(it)) }

    private fun outfieldLines(): List<List<Int>> = when (this) {
        A_442 -> listOf(listOf(2, 5, 6, 3), listOf(7, 4, 8, 11), listOf(10, 9))
        A_41212 -> listOf(listOf(2, 5, 6, 3), listOf(4), listOf(7, 11), listOf(8), listOf(10, 9))
        A_433 -> listOf(listOf(2, 5, 6, 3), listOf(7, 4, 8), listOf(10, 9, 11))
        A_451 -> listOf(listOf(2, 5, 6, 3), listOf(7, 4, 8, 10, 11), listOf(9))
        A_4411 -> listOf(listOf(2, 5, 6, 3), listOf(7, 4, 8, 11), listOf(10), listOf(9))
        A_4141 -> listOf(listOf(2, 5, 6, 3), listOf(4), listOf(7, 8, 10, 11), listOf(9))
        A_4231 -> listOf(listOf(2, 5, 6, 3), listOf(8, 4), listOf(7, 10, 11), listOf(9))
        A_4321 -> listOf(listOf(2, 5, 6, 3), listOf(8, 4, 7), listOf(10, 11), listOf(9))
        A_532 -> listOf(listOf(2, 6, 5, 4, 3), listOf(7, 8, 11), listOf(10, 9))
        A_541 -> listOf(listOf(2, 6, 5, 4, 3), listOf(7, 8, 10, 11), listOf(9))
        A_352 -> listOf(listOf(6, 5, 4), listOf(2, 7, 11, 8, 3), listOf(10, 9))
        A_343 -> listOf(listOf(6, 5, 4), listOf(2, 7, 8, 3), listOf(10, 9, 11))
        A_4222 -> listOf(listOf(2, 5, 6, 3), listOf(4, 8), listOf(7, 11), listOf(10, 9))
        A_3511 -> listOf(listOf(6, 5, 4), listOf(2, 7, 11, 8, 3), listOf(10), listOf(9))
        A_3421 -> listOf(listOf(6, 5, 4), listOf(2, 7, 8, 3), listOf(10, 11), listOf(9))
        A_3412 -> listOf(listOf(6, 5, 4), listOf(2, 7, 8, 3), listOf(9), listOf(10, 11))
        A_3142 -> listOf(listOf(6, 5, 4), listOf(8), listOf(2, 7, 11, 3), listOf(10, 9))
        A_343d -> listOf(listOf(6, 5, 4), listOf(8), listOf(2, 3), listOf(7), listOf(10, 9, 11))
        A_4132 -> listOf(listOf(2, 5, 6, 3), listOf(4), listOf(7, 8, 11), listOf(10, 9))
        A_4240 -> listOf(listOf(2, 5, 6, 3), listOf(4, 8), listOf(7, 10, 9, 11))
        A_4312 -> listOf(listOf(2, 5, 6, 3), listOf(7, 4, 11), listOf(8), listOf(10, 9))
        A_3241 -> listOf(listOf(6, 5, 4), listOf(2, 3), listOf(7, 8, 10, 11), listOf(9))
        A_3331 -> listOf(listOf(6, 5, 4), listOf(2, 8, 3), listOf(7, 10, 11), listOf(9))
    }
}
