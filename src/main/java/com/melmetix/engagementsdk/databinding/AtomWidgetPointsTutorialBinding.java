/*
 * Gives typed access to the points tutorial layout: a Lottie animation, title and body text, a
 * ViewSwitcher, and the custom PointView and ProgressionMeterView. bind walks the six IDs in a
 * fixed order under a FrameLayout root and returns a binding only if all six resolve. inflate
 * builds the tree from the layout resource and passes it to bind.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weldaria.styles.R;
import com.melmetix.engagementsdk.widget.view.components.PointView;
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView;

public final class AtomWidgetPointsTutorialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView pointsAnimation;
    @NonNull
    public final TextView pointsBodyText;
    @NonNull
    public final ViewSwitcher pointsProgressionMeterSwitcher;
    @NonNull
    public final TextView pointsTitleText;
    /**
     * Custom component types; bind assigns them from the generic lookup, so a view with the same
     * ID but another class fails with ClassCastException.
     */
    @NonNull
    public final PointView pointsTutoView;
    @NonNull
    public final ProgressionMeterView progressionMeterView;

    private AtomWidgetPointsTutorialBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView pointsAnimation, @NonNull TextView pointsBodyText,
            @NonNull ViewSwitcher pointsProgressionMeterSwitcher, @NonNull TextView pointsTitleText,
            @NonNull PointView pointsTutoView, @NonNull ProgressionMeterView progressionMeterView) {
        this.rootView = rootView;
        this.pointsAnimation = pointsAnimation;
        this.pointsBodyText = pointsBodyText;
        this.pointsProgressionMeterSwitcher = pointsProgressionMeterSwitcher;
        this.pointsTitleText = pointsTitleText;
        this.pointsTutoView = pointsTutoView;
        this.progressionMeterView = progressionMeterView;
    }

    @NonNull
    public static AtomWidgetPointsTutorialBinding bind(@NonNull View rootView) {
        // Order of lookups: animation, body text, switcher, title text, point view, progression
        // meter; the first ID that is not found under the root is the one reported.
        int i = R.ViewId.pointsAnimation;
        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, i);
        if (lottieAnimationView != null) {
            i = R.ViewId.pointsBodyText;
            TextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.ViewId.points_progression_meter_switcher;
                ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, i);
                if (viewSwitcher != null) {
                    i = R.ViewId.pointsTitleText;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, i);
                    if (textView2 != null) {
                        i = R.ViewId.pointsTutoView;
                        PointView pointView = ViewBindings.findChildViewById(rootView, i);
                        if (pointView != null) {
                            i = R.ViewId.progressionMeterView;
                            ProgressionMeterView progressionMeterView = ViewBindings.findChildViewById(rootView, i);
                            if (progressionMeterView != null) {
                                // Cast to FrameLayout after all six children succeed; a root of
                                // another type fails here instead of with the missing-view
                                // message.
                                return new AtomWidgetPointsTutorialBinding((FrameLayout) rootView,
                                        lottieAnimationView, textView, viewSwitcher, textView2, pointView,
                                        progressionMeterView);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; i still holds the ID being looked up, so a missing
        // pointsTutoView is reported by its resource name even though four earlier lookups passed.
        String formatted = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomWidgetPointsTutorialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent and no attach; the returned root has no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetPointsTutorialBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attach is false so inflate returns the new FrameLayout, not viewGroup, and bind gets the
        // right root.
        View view = layoutInflater.inflate(R.layout.atom_widget_points_tutorial, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
