/*
 * Pairs each of two environments with its lowercase string identifier.
 */
package config

enum class Environment(val environment: String) {
    PR("pr"),
    QA("qa")
}
