/*
 * Competition record whose id and name have defaults, so callers pass only image.
 */
package mock

import app.football.model.Image

data class RugbyCompetitionDataMock(
    val id: String = "1",
    val name: String = "MLR",
    val image: Image
) {

}
