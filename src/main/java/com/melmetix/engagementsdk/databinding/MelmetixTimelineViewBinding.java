/*
 * Wraps the views of the melmetix_timeline_view layout in one object with typed fields. Both
 * inflate overloads lead into bind, which looks up four children by id, casts the root to
 * ConstraintLayout and hands everything to the private constructor. An instance therefore exists
 * only once every view was found. A missing child ends bind with a NullPointerException naming
 * that id's resource.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Holds the views of R.layout.melmetix_timeline_view. bind fills every field or throws, so no
 * field is null after construction.
 */
public final class MelmetixTimelineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinnerTimeline;

  @NonNull
  public final AppCompatImageView timelineItemView;

  @NonNull
  public final RecyclerView timelineRv;

  @NonNull
  public final CardView timelineSnapLive;

  /**
   * Same object as rootView, since bind passes the cast root for both, so it is never a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout timelineView;

  private MelmetixTimelineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingSpinnerTimeline, @NonNull AppCompatImageView timelineItemView,
      @NonNull RecyclerView timelineRv, @NonNull CardView timelineSnapLive,
      @NonNull ConstraintLayout timelineView) {
    this.rootView = rootView;
    this.loadingSpinnerTimeline = loadingSpinnerTimeline;
    this.timelineItemView = timelineItemView;
    this.timelineRv = timelineRv;
    this.timelineSnapLive = timelineSnapLive;
    this.timelineView = timelineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixTimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to generate layout
    // params and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixTimelineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.melmetix_timeline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixTimelineViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if timeline_rv is absent, the message names timeline_rv's resource.
      id = R.ViewId.loadingSpinnerTimeline;
      ProgressBar loadingSpinnerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerTimeline == null) {
        break missingId;
      }

      id = R.ViewId.timeline_item_view;
      AppCompatImageView timelineItemView = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemView == null) {
        break missingId;
      }

      id = R.ViewId.timeline_rv;
      RecyclerView timelineRv = ViewBindings.findChildViewById(rootView, id);
      if (timelineRv == null) {
        break missingId;
      }

      id = R.ViewId.timeline_snap_live;
      CardView timelineSnapLive = ViewBindings.findChildViewById(rootView, id);
      if (timelineSnapLive == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type, which throws ClassCastException here.
      ConstraintLayout timelineView = (ConstraintLayout) rootView;

      return new MelmetixTimelineViewBinding((ConstraintLayout) rootView, loadingSpinnerTimeline,
          timelineItemView, timelineRv, timelineSnapLive, timelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
