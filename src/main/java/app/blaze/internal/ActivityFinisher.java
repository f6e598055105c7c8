/*
 * Flow collector that finishes the held web-view activity for each emitted value, whatever the
 * dismiss target is. It then returns Unit at once, without suspending.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.web_view.BlazeWebViewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivityFinisher implements FlowCollector<DismissTarget> {
    public final BlazeWebViewActivity activity;

    public ActivityFinisher(BlazeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(DismissTarget status, Continuation continuation) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
