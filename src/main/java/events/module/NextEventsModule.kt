/*
 * Two next-events module variants, each with its own fixed string key.
 */
package events.module

enum class NextEventsModule(val key: String) {
    A("next-events-module-a"),
    B("next-events-module-b")
}
