/*
 * Implements MenuItemSource over a context and a private, initially empty MenuItem list.
 */
package menu2

import android.content.Context
import menu.MenuItem
import menu.MenuItemSource
import java.util.ArrayList

class MenuItemList(private val context: Context)
    : MenuItemSource {
    private val items: ArrayList<MenuItem> = ArrayList()
}
