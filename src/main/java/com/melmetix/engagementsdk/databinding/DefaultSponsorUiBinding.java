/*
 * Binds the default_sponsor_ui layout, a ConstraintLayout root that holds an image and a label,
 * which bind finds by id. Both inflate overloads create the tree detached, add it to the parent
 * only when asked, and then call bind. bind stops at the first absent id with a
 * NullPointerException naming it.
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

import com.melmetix.engagementsdk.R;

public final class DefaultSponsorUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sponsorIv;

  @NonNull
  public final TextView sponsorLabel;

  private DefaultSponsorUiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sponsorIv,
      @NonNull TextView sponsorLabel) {
    this.rootView = rootView;
    this.sponsorIv = sponsorIv;
    this.sponsorLabel = sponsorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSponsorUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSponsorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.default_sponsor_ui, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSponsorUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // sponsor_iv is checked before sponsor_label, so if both are absent the error names
    // sponsor_iv.
    missingId: {
      id = R.ViewId.sponsor_iv;
      ImageView sponsorIv = ViewBindings.findChildViewById(rootView, id);
      if (sponsorIv == null) {
        break missingId;
      }

      id = R.ViewId.sponsor_label;
      TextView sponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DefaultSponsorUiBinding((ConstraintLayout) rootView, sponsorIv, sponsorLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
