/*
 * Turns the activity's context-available callback into a single call of injectMainActivity on the
 * activity's component.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldaria.maker.core.MainActivity;

/** Injects the activity once, when its context becomes available. */
public final class ContextAvailableListener implements OnContextAvailableListener {
	public final BaseComponentActivity activity;

	public ContextAvailableListener(BaseComponentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(Context context) {
		BaseComponentActivity activity = this.activity;
		if (!activity.injected) {
			// The flag is set before injecting, so a later dispatch on the same activity skips
			// injection even if this one threw; an activity that is not a MainActivity throws
			// ClassCastException on the cast.
			activity.injected = true;
			((ActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
		}
	}
}
