/*
 * Gives typed access to the image item layout: a progress bar, an image button inside a frame, a
 * percentage label and a text label, plus the root itself. bind checks each child by ID in a fixed
 * order and returns a binding only when all are present. inflate supplies bind with a tree built
 * from the layout resource.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaria.styles.R;

public final class AtomWidgetImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar imageBar;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final FrameLayout imageButtonLay;
    /**
     * Same object as rootView: bind fills it from the root itself rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout imageItemRoot;
    @NonNull
    public final TextView imagePercentage;
    @NonNull
    public final TextView imageText;

    private AtomWidgetImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar imageBar,
            @NonNull ImageView imageButton, @NonNull FrameLayout imageButtonLay,
            @NonNull ConstraintLayout imageItemRoot, @NonNull TextView imagePercentage, @NonNull TextView imageText) {
        this.rootView = rootView;
        this.imageBar = imageBar;
        this.imageButton = imageButton;
        this.imageButtonLay = imageButtonLay;
        this.imageItemRoot = imageItemRoot;
        this.imagePercentage = imagePercentage;
        this.imageText = imageText;
    }

    @NonNull
    public static AtomWidgetImageItemBinding bind(@NonNull View rootView) {
        int i = R.ViewId.imageBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
        if (progressBar != null) {
            i = R.ViewId.imageButton;
            ImageView imageView = ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.ViewId.imageButton_lay;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
                if (frameLayout != null) {
                    // The root is used directly because findChildViewById does not match the root
                    // view itself; this cast throws ClassCastException if the root is not a
                    // ConstraintLayout, before the two text labels are looked up.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.ViewId.imagePercentage;
                    TextView textView = ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        // For example, if only imageText is missing, i holds its ID when control
                        // falls out of the nested checks, and the message names imageText.
                        i = R.ViewId.imageText;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            return new AtomWidgetImageItemBinding((ConstraintLayout) rootView, progressBar, imageView,
                                    frameLayout, constraintLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // Any failed check ends here, reporting the full resource name of the ID in i.
        String formatted = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(formatted));
    }

    @NonNull
    public static AtomWidgetImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetImageItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the item root, which bind needs;
        // viewGroup, if given, only supplies layout params here.
        View view = layoutInflater.inflate(R.layout.atom_widget_image_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
