/*
 * Names four rugby player card styles, each tied to its style key.
 */
package app.rugby2

enum class RugbyCardStyle(val key: String) {
    A("rugby-app-players-card-a"),
    B("rugby-app-players-card-b"),
    C("rugby-app-players-card-c"),
    D("rugby-app-players-card-d")
}
