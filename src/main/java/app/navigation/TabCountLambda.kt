/*
 * Supplies the pager's page count as the current size of tabs.
 */
package app.navigation

import app.collection.DataCollection

class TabCountLambda(private val tabs: List<DataCollection>) : () -> Int {
    override fun invoke() = tabs.size
}
