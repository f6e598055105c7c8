package app.blaze.internal

import android.view.View
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView

/** The views [WidgetListInflater] inflates into a widget: its root and the list of items. */
internal class WidgetListHolder(val root: View, val blazeWidgetsListRV: BlazeRecyclerView)
