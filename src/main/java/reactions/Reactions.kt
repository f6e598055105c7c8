/*
 * Holds four reaction counts, one per reaction kind, each mutable.
 */
package reactions

data class Reactions (
	var celebration: Int,
	var surprise: Int,
	var sad: Int,
	var champions: Int
)
