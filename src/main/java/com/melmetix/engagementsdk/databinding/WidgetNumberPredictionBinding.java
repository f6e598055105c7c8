/*
 * Binds the views of the widget_number_prediction layout to typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up thirteen views by id in a fixed order and constructs the binding only
 * when all of them are found; otherwise it throws, naming the first absent id. An instance holds
 * nothing but these view references, set once in the private constructor.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.components.ConfirmMessageView;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.melmetix.engagementsdk.widget.view.components.PointView;
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView;
import com.melmetix.engagementsdk.widget.view.components.TagView;
import com.melmetix.engagementsdk.widget.view.components.TitleView;

/**
 * Create instances only through inflate or bind. The constructor is private, so every instance has
 * passed the full set of lookups and all its fields are non-null.
 */
public final class WidgetNumberPredictionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so the layout's top-level
   * element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmMessageView confirmationMessage;

  @NonNull
  public final LottieAnimationView followupAnimation;

  @NonNull
  public final TextView labelLock;

  @NonNull
  public final LinearLayout layLock;

  @NonNull
  public final LinearLayout layTextRecyclerView;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final Button predictBtn;

  @NonNull
  public final ProgressionMeterView progressionMeterView;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final RecyclerView textRecyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtTitleBackground;

  /**
   * Does no checks of its own; it relies on bind having rejected every null before calling it.
   */
  private WidgetNumberPredictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmMessageView confirmationMessage,
      @NonNull LottieAnimationView followupAnimation, @NonNull TextView labelLock,
      @NonNull LinearLayout layLock, @NonNull LinearLayout layTextRecyclerView,
      @NonNull PointView pointView, @NonNull Button predictBtn,
      @NonNull ProgressionMeterView progressionMeterView, @NonNull TagView tagView,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull RecyclerView textRecyclerView,
      @NonNull TitleView titleView, @NonNull View txtTitleBackground) {
    this.rootView = rootView;
    this.confirmationMessage = confirmationMessage;
    this.followupAnimation = followupAnimation;
    this.labelLock = labelLock;
    this.layLock = layLock;
    this.layTextRecyclerView = layTextRecyclerView;
    this.pointView = pointView;
    this.predictBtn = predictBtn;
    this.progressionMeterView = progressionMeterView;
    this.tagView = tagView;
    this.textEggTimer = textEggTimer;
    this.textRecyclerView = textRecyclerView;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static WidgetNumberPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs. The parent still supplies layout params, and attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.widget_number_prediction, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Also binds a root inflated elsewhere, as long as all thirteen ids are present under it.
   */
  @NonNull
  public static WidgetNumberPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so id holds only that one. For example, if both label_lock
    // and predictBtn are absent, label_lock is checked first and is the only name reported.
    missingId: {
      id = R.id.confirmationMessage;
      ConfirmMessageView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.followupAnimation;
      LottieAnimationView followupAnimation = ViewBindings.findChildViewById(rootView, id);
      if (followupAnimation == null) {
        break missingId;
      }

      id = R.id.label_lock;
      TextView labelLock = ViewBindings.findChildViewById(rootView, id);
      if (labelLock == null) {
        break missingId;
      }

      id = R.id.lay_lock;
      LinearLayout layLock = ViewBindings.findChildViewById(rootView, id);
      if (layLock == null) {
        break missingId;
      }

      id = R.id.lay_textRecyclerView;
      LinearLayout layTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.pointView;
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.predictBtn;
      Button predictBtn = ViewBindings.findChildViewById(rootView, id);
      if (predictBtn == null) {
        break missingId;
      }

      id = R.id.progressionMeterView;
      ProgressionMeterView progressionMeterView = ViewBindings.findChildViewById(rootView, id);
      if (progressionMeterView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = R.id.textRecyclerView;
      RecyclerView textRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txtTitleBackground;
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new WidgetNumberPredictionBinding((ConstraintLayout) rootView, confirmationMessage,
          followupAnimation, labelLock, layLock, layTextRecyclerView, pointView, predictBtn,
          progressionMeterView, tagView, textEggTimer, textRecyclerView, titleView,
          txtTitleBackground);
    }
    // Converts the int id to its full resource name, of the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
