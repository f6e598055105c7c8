/*
 * Inflates melmetix_timeline_item and exposes its LinearLayout root together with a WidgetView
 * found by id. Both inflate overloads lead to bind. bind casts the root, looks up widget_view, and
 * throws a NullPointerException with that id's resource name when the view is absent.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.WidgetView;

/**
 * Typed handles for melmetix_timeline_item. timelineItem and the root are the same LinearLayout,
 * and widgetView is the only lookup.
 */
public final class MelmetixTimelineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timelineItem;

  /**
   * Typed as the SDK's WidgetView; a view of any other class under widget_view throws
   * ClassCastException during bind.
   */
  @NonNull
  public final WidgetView widgetView;

  private MelmetixTimelineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timelineItem, @NonNull WidgetView widgetView) {
    this.rootView = rootView;
    this.timelineItem = timelineItem;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.melmetix_timeline_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixTimelineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if widget_view is also missing.
      LinearLayout timelineItem = (LinearLayout) rootView;

      id = R.ViewId.widget_view;
      WidgetView widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      return new MelmetixTimelineItemBinding((LinearLayout) rootView, timelineItem, widgetView);
    }
    // The only break comes from the widget_view lookup, so the exception always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
