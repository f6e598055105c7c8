/*
 * Contract for applying an override map to a widget layout and for checking compatibility with
 * another item.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout;

import java.util.Map;

public interface WidgetItem {

    BlazeWidgetLayout applyOverrides(BlazeWidgetLayout widgetLayout, Map overrides);

    boolean isCompatibleWith(WidgetItem other);
}
