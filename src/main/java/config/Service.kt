/*
 * Pairs each of three services with its lowercase string identifier.
 */
package config

enum class Service(val service: String) {
    GRO("gro"),
    PRE("pre"),
    PRO("pro")
}
