/*
 * Wraps magazine entries with a separate total, stored apart from the list's size.
 */
package app.data.magazines

data class MagazineList(
    val total: Int,
    val data: List<MagazineEntry>
)
