/*
 * Binds a list of MenuItem entries into a RecyclerView: each row inflates ayp_menu_item, shows the
 * item's title in its text view and passes clicks on the whole row to that item's onClickListener.
 */
package menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaria.maker.player.R
import menu.MenuItem
import java.util.ArrayList

class MenuAdapter(context: Context, private val menuItems: ArrayList<MenuItem>)
    : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    inner class MenuViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text)
    }

    /**
     * Inflates with the parent but attachToRoot false, so the parent's layout params apply while
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ayp_menu_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.view.setOnClickListener(menuItems[position].onClickListener as View.OnClickListener?)
        holder.title.text = menuItems[position].title
    }

    override fun getItemCount() = menuItems.size
}
