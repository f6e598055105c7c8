package stats2

/** Which of the comparator's four pickers a bottom sheet opens for: the two teams or the two players. */
enum class PlayerSlot { TEAM1, TEAM2, PLAYER1, PLAYER2 }
