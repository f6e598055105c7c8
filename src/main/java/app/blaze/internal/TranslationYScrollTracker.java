package app.blaze.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll tracker that:
 * - Tracks the {@link View#TRANSLATION_Y} property.
 * - Stores the view's current Y translation and height.
 */
public final class TranslationYScrollTracker extends ScrollTracker {
    public TranslationYScrollTracker() {
        // Set in the constructor so the property is fixed before any onScrolled call.
        super.property = View.TRANSLATION_Y;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView) {
        // A null view leaves the last recorded translation and height in place.
        if (recyclerView != null) {
            super.translationY = recyclerView.getTranslationY();
            super.height = recyclerView.getHeight();
        }
    }
}
