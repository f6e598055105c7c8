/*
 * Inflates melmetix_progress_item and binds it through one path. Both inflate overloads create the
 * tree detached, attach it to the parent only when asked, and call bind. bind finds the
 * ProgressBar by id and casts the root to ConstraintLayout. If the spinner is absent, it throws a
 * NullPointerException naming the id.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Typed handle for melmetix_progress_item. The loading spinner is its only required child.
 */
public final class MelmetixProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  private MelmetixProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.melmetix_progress_item, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixProgressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewId.loadingSpinner;
      // The inferred result type means a view of another class under loadingSpinner throws
      // ClassCastException at this assignment.
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so an absent spinner is reported ahead of
      // a wrong root type.
      return new MelmetixProgressItemBinding((ConstraintLayout) rootView, loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
