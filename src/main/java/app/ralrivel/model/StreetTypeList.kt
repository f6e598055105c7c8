/*
 * Wraps StreetType entries with a separate total, and prints under the StreetTypesList label.
 */
package app.ralrivel.model

data class StreetTypeList(
    val total: Int,
    val data: List<StreetType>
) {
    override fun toString(): String = "StreetTypesList(total=$total, data=$data)"
}
