/*
 * Maps each supporters-club list card variant to its fixed string key.
 */
package app.supporters.cards

enum class ListCardVariant(val key: String) {
    A("supporters-club-app-list-card-a"),
    B("supporters-club-app-list-card-b"),
}
