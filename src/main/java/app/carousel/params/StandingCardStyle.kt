/*
 * Pairs each standing card style with a string key; A uses "default".
 */
package app.carousel.params

enum class StandingCardStyle(val key: String) {
    A("default"),
    C("football-app-competition-standing-list-card-c"),
    D("football-app-competition-standing-list-card-d"),
}
