/*
 * Gives typed access to the progression meter layout's badge image, new-badge label, meter
 * container, progress view and meter text. inflate builds the view tree from the layout resource
 * and passes it to bind. bind looks up every child by ID and either returns a binding in which
 * every field was found or throws.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaria.styles.R;

public final class AtomGamificationProgressionMeterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView gamificationBadgeIv;
    @NonNull
    public final TextView newBadgeLabel;
    @NonNull
    public final FrameLayout progressionMeterContainer;
    @NonNull
    public final View progressionMeterProgressView;
    @NonNull
    public final TextView progressionMeterText;

    private AtomGamificationProgressionMeterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView gamificationBadgeIv, @NonNull TextView newBadgeLabel,
            @NonNull FrameLayout progressionMeterContainer, @NonNull View progressionMeterProgressView,
            @NonNull TextView progressionMeterText) {
        this.rootView = rootView;
        this.gamificationBadgeIv = gamificationBadgeIv;
        this.newBadgeLabel = newBadgeLabel;
        this.progressionMeterContainer = progressionMeterContainer;
        this.progressionMeterProgressView = progressionMeterProgressView;
        this.progressionMeterText = progressionMeterText;
    }

    @NonNull
    public static AtomGamificationProgressionMeterBinding bind(@NonNull View rootView) {
        // i is reused for each lookup, so after a failed lookup it still holds that view's ID; if
        // the badge and label are found but the container is not, the exception names the
        // container.
        int i = R.ViewId.gamification_badge_iv;
        ImageView imageView = ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.ViewId.new_badge_label;
            TextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.ViewId.progression_meter_container;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
                if (frameLayout != null) {
                    i = R.ViewId.progression_meter_progress_view;
                    View view = ViewBindings.findChildViewById(rootView, i);
                    if (view != null) {
                        i = R.ViewId.progression_meter_text;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            // The root is cast only after all five children are found, so a root
                            // of another type fails with ClassCastException, not with the
                            // missing-view error.
                            return new AtomGamificationProgressionMeterBinding((ConstraintLayout) rootView,
                                    imageView, textView, frameLayout, view, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName supplies the full package:type/entry name of the missing ID for the
        // message.
        String formatted = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomGamificationProgressionMeterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomGamificationProgressionMeterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so it can supply layout params, but attach is always false, so
        // inflate returns the new view itself for bind rather than the parent.
        View view = layoutInflater.inflate(R.layout.atom_gamification_progression_meter, viewGroup, false);
        // If z is true, viewGroup must be non-null, because the view is added to it before
        // binding.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
