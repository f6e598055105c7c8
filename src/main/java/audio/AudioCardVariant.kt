/*
 * Defines three audio card variants, each with its own string key.
 */
package audio

enum class AudioCardVariant(val key: String) {
    A("audio-card-a"),
    B("audio-card-b"),
    C("audio-card-c")
}
