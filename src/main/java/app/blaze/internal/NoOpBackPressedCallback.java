/*
 * Back-press callback, enabled from creation, that does nothing, so while registered it swallows
 * back presses.
 */
package app.blaze.internal;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackPressedCallback extends OnBackPressedCallback {
    public NoOpBackPressedCallback() {
        super(true);
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {}
}
