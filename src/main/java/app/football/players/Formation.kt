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
    A_3331("3331")
}
