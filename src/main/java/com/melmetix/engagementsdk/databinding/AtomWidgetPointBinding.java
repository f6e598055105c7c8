/*
 * Gives typed access to the point widget layout: a dropping-coin image, a coin image and a points
 * label. inflate builds the tree from the layout resource. bind resolves the three children by ID
 * beneath the root and throws a NullPointerException that names the first missing one.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaria.styles.R;

public final class AtomWidgetPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView coinDroppingView;
    @NonNull
    public final ImageView coinView;
    @NonNull
    public final TextView pointTextView;

    private AtomWidgetPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinDroppingView,
            @NonNull ImageView coinView, @NonNull TextView pointTextView) {
        this.rootView = rootView;
        this.coinDroppingView = coinDroppingView;
        this.coinView = coinView;
        this.pointTextView = pointTextView;
    }

    @NonNull
    public static AtomWidgetPointBinding bind(@NonNull View view) {
        // Lookups run in declaration order: coinDroppingView, coinView, pointTextView; i tracks
        // the current one for the error message.
        int i = R.ViewId.coinDroppingView;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.ViewId.coinView;
            ImageView imageView2 = ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.ViewId.pointTextView;
                TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // Both image fields are ImageViews, so the order of arguments, not their type,
                    // keeps coinDroppingView and coinView from being swapped.
                    return new AtomWidgetPointBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        String formatted = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomWidgetPointBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetPointBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        // The new view is parented for layout params only; it is added below when z is true, which
        // requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.atom_widget_point, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // bind runs on the inflated view whether or not it was attached.
        return bind(view);
    }
}
