/*
 * Gives typed access to the layout holding a close button and a Lottie egg-timer animation. bind
 * looks the close button up first and the timer second under the given root, and returns a binding
 * only when both exist. inflate feeds bind a freshly inflated tree from the layout resource.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weldaria.styles.R;

public final class AtomWidgetEggTimerAndCloseButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View closeButton;
    @NonNull
    public final LottieAnimationView eggTimer;

    private AtomWidgetEggTimerAndCloseButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton,
            @NonNull LottieAnimationView eggTimer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.eggTimer = eggTimer;
    }

    @NonNull
    public static AtomWidgetEggTimerAndCloseButtonBinding bind(@NonNull View rootView) {
        // Only the close button's ID is in i for the first lookup; the timer's ID replaces it, so
        // the exception names whichever lookup failed first.
        int i = R.ViewId.closeButton;
        View view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            i = R.ViewId.eggTimer;
            // A view with this ID that is not a LottieAnimationView fails the assignment with
            // ClassCastException.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, i);
            if (lottieAnimationView != null) {
                return new AtomWidgetEggTimerAndCloseButtonBinding((ConstraintLayout) rootView, view,
                        lottieAnimationView);
            }
        }
        String formatted = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomWidgetEggTimerAndCloseButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetEggTimerAndCloseButtonBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is fixed at false so inflate returns the new view, not viewGroup; the z flag then
        // decides whether it is added by hand.
        View view = layoutInflater.inflate(R.layout.atom_widget_egg_timer_and_close_button, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
