/*
 * Handles one click by clickType, with unchecked casts of target. With 0, a popup is built from
 * the player's menu items and shown below the menu button. Any other value dismisses k0_2.
 */
package app.youtube.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import com.weldaria.maker.player.R
import com.lansano.otpublishers.headless.UI.fragment.k0_2
import menu.MenuItem
import menu.PlayerMenu
import menu2.MenuAdapter
import menu2.MenuItemList

// Shared click listener; clickType selects between the player menu popup and dismissing a sheet
class MenuOrDismissClickListener(
    private val target: Any?,
    private val clickType: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (target as YouTubePlayerUi).let { ui ->
                    val items: MenuItemList = ui.menuBuilder
                    // The list and context come from menuBuilder on every click, so the popup
                    // shows whatever items the list holds at that moment.
                    val popupList: ArrayList<MenuItem> = items.items
                    val context: Context = items.context
                    val anchor: ImageView = ui.menuButton
                    val layoutInflater: LayoutInflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflating with a null parent means the popup's root layout params from XML
                    // are not applied, so the popup window sets its size explicitly below.
                    val popupView: View = layoutInflater.inflate(R.layout.ayp_player_menu, null)

                    val recyclerView: RecyclerView = popupView.findViewById<View>(R.id.recycler_view) as RecyclerView
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    // A new adapter is made on each click over the same item list.
                    recyclerView.adapter = MenuAdapter(context, popupList)
                    recyclerView.setHasFixedSize(true)

                    val popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    popupWindow.contentView = popupView
                    // A focusable popup takes focus and so receives key events such as Back.
                    popupWindow.isFocusable = true
                    popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                    popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Both offsets are -12 times the ayp_8dp dimension. If that dimension resolves
                    // to 24 px, the popup shifts 288 px left and up from the anchor's lower-left
                    // corner.
                    popupWindow.showAsDropDown(anchor,
                        -12 * context.resources.getDimensionPixelSize(R.dimen.ayp_8dp),
                        -12 * context.resources.getDimensionPixelSize(R.dimen.ayp_8dp))

                    // The check runs after the popup is shown, so an empty menu still opens and
                    // only a log entry is added.
                    if (popupList.size == 0) AppLogger.ReporterInstance.log(PlayerMenu::class.java.name, "The menu is empty")
                }
            }
            else -> {
                (target as k0_2).let {
                    k0_2.v
                    it.dismiss()
                }
            }
        }
    }
}
