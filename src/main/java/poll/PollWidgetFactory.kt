package poll

import android.content.Context
import android.view.LayoutInflater
import com.weldaria.maker.football.R
import com.melmetix.engagementsdk.widget.view.WidgetView

object PollWidgetFactory : (Context) -> WidgetView {
    override fun invoke(context: Context): WidgetView {
        // Inflated with no parent and not attached; returns the widget_view child, not the layout
        // root.
        return LayoutInflater.from(context).inflate(
            R.layout.poll_widget_layout,
            /*parent*/ null,
            /*attachToRoot*/ false
        ).findViewById(R.id.widget_view)
    }
}
