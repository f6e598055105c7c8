/*
 * Forwards the clicked tab index unchanged to the wrapped selection callback.
 */
package app.navigation

class TabSelectAdapter(private val onTabSelect: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) = onTabSelect(index)
}
