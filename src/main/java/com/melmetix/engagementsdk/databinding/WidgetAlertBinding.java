/*
 * Binds the widget_alert layout, a ConstraintLayout root that is also exposed as alertWidget, with
 * nine required children including two Barrier views. inflate builds the tree and defers to bind.
 * bind casts the root first, then looks up each child by id in order. It constructs the binding
 * only if all are found, and otherwise reports the first missing id in a NullPointerException.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class WidgetAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertWidget;

  @NonNull
  public final View bodyBackground;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so bind finds and stores it like
   * any other child.
   */
  @NonNull
  public final Barrier bodyBarrier;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View linkArrow;

  /**
   * Typed as plain View here, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View linkBackground;

  @NonNull
  public final TextView linkText;

  private WidgetAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertWidget, @NonNull View bodyBackground,
      @NonNull Barrier bodyBarrier, @NonNull ImageView bodyImage, @NonNull TextView bodyText,
      @NonNull Barrier headerBarrier, @NonNull TextView labelText, @NonNull View linkArrow,
      @NonNull View linkBackground, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.alertWidget = alertWidget;
    this.bodyBackground = bodyBackground;
    this.bodyBarrier = bodyBarrier;
    this.bodyImage = bodyImage;
    this.bodyText = bodyText;
    this.headerBarrier = headerBarrier;
    this.labelText = labelText;
    this.linkArrow = linkArrow;
    this.linkBackground = linkBackground;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params. addView does the attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout alertWidget = (ConstraintLayout) rootView;

      id = R.ViewId.bodyBackground;
      View bodyBackground = ViewBindings.findChildViewById(rootView, id);
      if (bodyBackground == null) {
        break missingId;
      }

      id = R.ViewId.body_barrier;
      // If body_barrier exists but is another view class, the implicit cast to Barrier throws
      // ClassCastException rather than the missing-view NullPointerException.
      Barrier bodyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bodyBarrier == null) {
        break missingId;
      }

      id = R.ViewId.bodyImage;
      ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.ViewId.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.ViewId.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.ViewId.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.ViewId.linkArrow;
      // linkArrow and linkBackground accept any View, so only their presence is checked, not their
      // class.
      View linkArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkArrow == null) {
        break missingId;
      }

      id = R.ViewId.linkBackground;
      View linkBackground = ViewBindings.findChildViewById(rootView, id);
      if (linkBackground == null) {
        break missingId;
      }

      id = R.ViewId.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new WidgetAlertBinding((ConstraintLayout) rootView, alertWidget, bodyBackground,
          bodyBarrier, bodyImage, bodyText, headerBarrier, labelText, linkArrow, linkBackground,
          linkText);
    }
    // For example, with labelText and linkText both absent, id still holds R.ViewId.labelText
    // here, because the first null breaks out before linkText is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
