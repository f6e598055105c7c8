package poll

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldaria.maker.football.R
import com.melmetix.engagementsdk.widget.view.WidgetView

object PollWidgetFactory : (Context) -> WidgetView {
    override fun invoke(context: Context): WidgetView {
        // Inflated with no parent and not attached; returns the widget_view child, taken out of the
        // layout root so that its host can add it.
        return LayoutInflater.from(context).inflate(
            R.layout.poll_widget_layout,
            /*parent*/ null,
            /*attachToRoot*/ false
        ).findViewById<WidgetView>(R.id.widget_view)!!
            .also { (it.parent as ViewGroup).removeView(it) }
    }
}
