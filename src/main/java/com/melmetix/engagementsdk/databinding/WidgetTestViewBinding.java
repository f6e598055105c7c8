/*
 * Binds the views of the widget_test_view layout, a button and four FrameLayout containers under a
 * ConstraintLayout root, to typed fields. inflate builds the layout and passes its root to bind.
 * bind finds the five ids in order and builds the binding, or throws naming the first id it could
 * not find.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class WidgetTestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  /**
   * Fields and lookups follow alphabetical name order (First, Fourth, Second, Third), not numeric
   * order, so a missing testFourth is reported before a missing testSecond.
   */
  @NonNull
  public final FrameLayout testFirst;

  @NonNull
  public final FrameLayout testFourth;

  @NonNull
  public final FrameLayout testSecond;

  @NonNull
  public final FrameLayout testThird;

  /**
   * Arguments must keep the field order. All four containers share the FrameLayout type, so
   * swapping two of them would still compile but bind the wrong views.
   */
  private WidgetTestViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRefresh,
      @NonNull FrameLayout testFirst, @NonNull FrameLayout testFourth,
      @NonNull FrameLayout testSecond, @NonNull FrameLayout testThird) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.testFirst = testFirst;
    this.testFourth = testFourth;
    this.testSecond = testSecond;
    this.testThird = testThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.widget_test_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTestViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonRefresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.testFirst;
      FrameLayout testFirst = ViewBindings.findChildViewById(rootView, id);
      if (testFirst == null) {
        break missingId;
      }

      id = R.id.testFourth;
      FrameLayout testFourth = ViewBindings.findChildViewById(rootView, id);
      if (testFourth == null) {
        break missingId;
      }

      id = R.id.testSecond;
      FrameLayout testSecond = ViewBindings.findChildViewById(rootView, id);
      if (testSecond == null) {
        break missingId;
      }

      id = R.id.testThird;
      FrameLayout testThird = ViewBindings.findChildViewById(rootView, id);
      if (testThird == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WidgetTestViewBinding((ConstraintLayout) rootView, buttonRefresh, testFirst,
          testFourth, testSecond, testThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
