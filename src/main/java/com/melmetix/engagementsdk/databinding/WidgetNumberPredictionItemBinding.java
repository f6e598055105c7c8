/*
 * Binds the views of the widget_number_prediction_item layout to typed fields, where the root
 * itself also serves as the bkgrd field. inflate builds the layout and passes its root to bind,
 * which looks up four views and one nested layout by id. The nested layout is wrapped in a
 * MelmetixUserInputBinding, so its inner views are reached through that second binding. A missing
 * id aborts with an exception naming it.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class WidgetNumberPredictionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind assigns the cast rootView to both, so bkgrd and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final ConstraintLayout bkgrd;

  @NonNull
  public final EditText correctAnswer;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout imageButtonLay;

  @NonNull
  public final ImageView imgView;

  /**
   * A nested binding rather than a View; its root is the view found under
   * increment_decrement_layout.
   */
  @NonNull
  public final MelmetixUserInputBinding incrementDecrementLayout;

  private WidgetNumberPredictionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bkgrd, @NonNull EditText correctAnswer,
      @NonNull TextView description, @NonNull FrameLayout imageButtonLay,
      @NonNull ImageView imgView, @NonNull MelmetixUserInputBinding incrementDecrementLayout) {
    this.rootView = rootView;
    this.bkgrd = bkgrd;
    this.correctAnswer = correctAnswer;
    this.description = description;
    this.imageButtonLay = imageButtonLay;
    this.imgView = imgView;
    this.incrementDecrementLayout = incrementDecrementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNumberPredictionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberPredictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. The explicit
    // addView follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_number_prediction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNumberPredictionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bkgrd needs no lookup because it is the root. This cast runs first, so a root that is not
      // a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout bkgrd = (ConstraintLayout) rootView;

      id = R.id.correct_answer;
      EditText correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageButton_lay;
      FrameLayout imageButtonLay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLay == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.increment_decrement_layout;
      // Fetched as a plain View because only the binding built from it is stored.
      View incrementDecrementLayout = ViewBindings.findChildViewById(rootView, id);
      if (incrementDecrementLayout == null) {
        break missingId;
      }
      // The child view is wrapped in its own MelmetixUserInputBinding, so the field exposes that
      // binding instead of the bare view.
      MelmetixUserInputBinding binding_incrementDecrementLayout = MelmetixUserInputBinding.bind(incrementDecrementLayout);

      return new WidgetNumberPredictionItemBinding((ConstraintLayout) rootView, bkgrd,
          correctAnswer, description, imageButtonLay, imgView, binding_incrementDecrementLayout);
    }
    // id names the first missing view in lookup order: correct_answer, description,
    // imageButton_lay, imgView, then increment_decrement_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
