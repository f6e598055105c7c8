/*
 * Pairs each standing list distribution with the string key it carries.
 */
package app.carousel.params

enum class StandingListDistribution(val key: String) {
    A_DISTRIBUTION("football-app-competition-standing-list-a"),
    B_DISTRIBUTION("football-app-competition-standing-list-b")
}
