/*
 * Splits games into previous, current and next lists beside one stored total.
 */
package app.carousel.matches

data class GamesInfo(
    val total: Int,
    val previous: List<GamesItem>,
    val next: List<GamesItem>,
    val current: List<GamesItem>
) {

}
