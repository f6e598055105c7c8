/*
 * Holds player settings; loopVideos is false unless given.
 */
package app.blaze.internal

data class Config(
    public val loopVideos: Boolean = false,
)
