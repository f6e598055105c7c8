/*
 * Holds typed, public final references to the views of the ask-me-anything layout: text views, a
 * send button, an edit field, a plain background view, a timer close button and an inner
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when every child is
 * found. A missing child ends binding with a NullPointerException that names that ID, and once an
 * instance is built its fields never change.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.R.ViewId;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;

public final class WidgetAskMeAnythingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView confirmationMessageTv;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View txtTitleBackground;

  @NonNull
  public final EditText userInputEdt;

  @NonNull
  public final ConstraintLayout widgetContainer;

  private WidgetAskMeAnythingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull TextView confirmationMessageTv, @NonNull Button sendBtn,
      @NonNull TextView textCount, @NonNull EggTimerCloseButtonView textEggTimer,
      @NonNull TextView titleView, @NonNull View txtTitleBackground,
      @NonNull EditText userInputEdt, @NonNull ConstraintLayout widgetContainer) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.confirmationMessageTv = confirmationMessageTv;
    this.sendBtn = sendBtn;
    this.textCount = textCount;
    this.textEggTimer = textEggTimer;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
    this.userInputEdt = userInputEdt;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAskMeAnythingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAskMeAnythingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching is left to the next step
    // so that bind always receives the inflated root and not the parent, which LayoutInflater
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.widget_ask_me_anything, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument inflate passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAskMeAnythingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id on the first missing view. For example, if bodyText and confirmationMessageTv are
    // found but sendBtn is not, id holds ViewId.sendBtn when control leaves the block.
    missingId: {
      id = ViewId.bodyText;
      // The expected class comes from the assignment target. A child with this ID but an
      // incompatible class throws ClassCastException instead of producing null.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewId.confirmationMessageTv;
      TextView confirmationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageTv == null) {
        break missingId;
      }

      id = ViewId.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = ViewId.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = ViewId.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = ViewId.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewId.txtTitleBackground;
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBackground == null) {
        break missingId;
      }

      id = ViewId.userInputEdt;
      EditText userInputEdt = ViewBindings.findChildViewById(rootView, id);
      if (userInputEdt == null) {
        break missingId;
      }

      id = ViewId.widgetContainer;
      ConstraintLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new WidgetAskMeAnythingBinding((ConstraintLayout) rootView, bodyText,
          confirmationMessageTv, sendBtn, textCount, textEggTimer, titleView, txtTitleBackground,
          userInputEdt, widgetContainer);
    }
    // The resource name makes the message readable. Only the first missing view is reported,
    // because the block stops at it and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
