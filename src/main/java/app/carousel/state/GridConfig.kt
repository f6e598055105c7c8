/*
 * Holds a grid's styles, width and content flags, and text mode. createDefault builds one with
 * blank style strings, both flags false and the AUTO text mode.
 */
package app.carousel.state

data class GridConfig(
    val styles: Styles,
    val fullWidth: Boolean,
    val isContent: Boolean,
    val accessibleTextMode: AccessibleTextMode = AccessibleTextMode.AUTO
){
    companion object Factory {
    fun createDefault(): GridConfig =
        GridConfig(
            Styles(
                colorType = "",
                backgroundColor = "",
                backgroundImage = ""
            ),
            fullWidth = false,
            isContent = false,
        )
    }
}
