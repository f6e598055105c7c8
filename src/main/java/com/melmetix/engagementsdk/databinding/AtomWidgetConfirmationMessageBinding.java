/*
 * Gives typed access to the confirmation message layout, whose only bound child is a Lottie
 * animation view. inflate creates the layout from its resource and hands the result to bind. bind
 * looks the animation up by ID beneath the root and throws if it is absent, so every binding
 * returned holds a found view.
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

public final class AtomWidgetConfirmationMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView confirmMessageAnimation;

    private AtomWidgetConfirmationMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView confirmMessageAnimation) {
        this.rootView = rootView;
        this.confirmMessageAnimation = confirmMessageAnimation;
    }

    @NonNull
    public static AtomWidgetConfirmationMessageBinding bind(@NonNull View rootView) {
        int i = R.ViewId.confirmMessageAnimation;
        // findChildViewById searches the root's descendants but not the root itself, so the
        // animation must be a child in the layout.
        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, i);
        if (lottieAnimationView != null) {
            // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
            return new AtomWidgetConfirmationMessageBinding((ConstraintLayout) rootView, lottieAnimationView);
        }
        String formatted = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomWidgetConfirmationMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetConfirmationMessageBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.atom_widget_confirmation_message, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
