/*
 * Groups nine separate lists of entries, one for each statistic, such as goals, assists or wins.
 */
package app.top102

data class Top10List(
    val goals: List<Top10Entry>,
    val cleanSheets: List<Top10Entry>,
    val assists: List<Top10Entry>,
    val passes: List<Top10Entry>,
    val timePlayed: List<Top10Entry>,
    val shots: List<Top10Entry>,
    val wins: List<Top10Entry>,
    val losses: List<Top10Entry>,
    val ballPossession: List<Top10Entry>
)
