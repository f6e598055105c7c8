/*
 * Holds up to six analytics hierarchy levels, each defaulting to empty.
 */
package analytics2

data class AnalyticsHierarchy(
    val level1: String = "",
    val level2: String = "",
    val level3: String = "",
    val level4: String = "",
    val level5: String = "",
    val level6: String = ""
)
