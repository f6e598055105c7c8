/*
 * Wraps the atom_widget_text_item layout so callers get its root and three required children as
 * typed, non-null fields instead of repeated lookups. Callers either inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree that already exists; both paths
 * end in the private constructor. The root is also the bkgrd field, so the two always point at the
 * same ConstraintLayout.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class AtomWidgetTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bkgrd;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView textButton;

  private AtomWidgetTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bkgrd, @NonNull ProgressBar determinateBar,
      @NonNull TextView percentageText, @NonNull TextView textButton) {
    this.rootView = rootView;
    this.bkgrd = bkgrd;
    this.determinateBar = determinateBar;
    this.percentageText = percentageText;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attachment happens separately below, so both inflate overloads share
    // one path. A true attachToParent with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.atom_widget_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomWidgetTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout bkgrd = (ConstraintLayout) rootView;

      id = R.ViewId.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.ViewId.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.ViewId.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new AtomWidgetTextItemBinding((ConstraintLayout) rootView, bkgrd, determinateBar,
          percentageText, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
