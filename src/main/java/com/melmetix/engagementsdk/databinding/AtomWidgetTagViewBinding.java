/*
 * Gives typed access to the tag layout, whose root is itself the tag TextView. bind casts the
 * given view and stores it in both rootView and tagTextView, so the two fields always refer to the
 * same object. inflate creates the view from the layout resource first.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaria.styles.R;

public final class AtomWidgetTagViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tagTextView;

    private AtomWidgetTagViewBinding(@NonNull TextView rootView, @NonNull TextView tagTextView) {
        this.rootView = rootView;
        this.tagTextView = tagTextView;
    }

    @NonNull
    public static AtomWidgetTagViewBinding bind(@NonNull View view) {
        // No child lookups happen here; a null view raises NullPointerException with the message
        // rootView, and a non-TextView raises ClassCastException at the cast.
        if (view != null) {
            TextView ret = (TextView) view;
            return new AtomWidgetTagViewBinding(ret, ret);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AtomWidgetTagViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AtomWidgetTagViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is false so the TextView itself, not the parent, is bound.
        View view = layoutInflater.inflate(R.layout.atom_widget_tag_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
