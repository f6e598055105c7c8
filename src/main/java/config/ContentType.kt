/*
 * Pairs each of three content kinds with the string held in value.
 */
package config

enum class ContentType(val value: String) {
    LIVE("live"),
    VOD("vod"),
    UNDEFINED("n/a")
}
