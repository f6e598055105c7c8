/*
 * Lists three access modes, each tied to a lowercase string in type.
 */
package app.config2

public enum class AccessMode(
    public val type: String
) {
    CLIENT(
        type = "client",
    ),

    MASTER(
        type = "master",
    ),

    MIXED(
        type = "mixed",
    )
}
