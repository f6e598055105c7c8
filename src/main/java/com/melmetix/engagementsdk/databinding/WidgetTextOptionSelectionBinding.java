/*
 * Binds the views of the widget_text_option_selection layout to typed final fields. The inflate
 * methods inflate that layout without attaching it during inflation, add it to the parent only if
 * asked, and pass the root to bind. bind looks up each required child by id in a fixed order and
 * wraps the lock area in its own CommonLockBtnLayBinding. It builds the binding only once every
 * lookup succeeds; otherwise it raises a NullPointerException naming the first missing view's
 * resource.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class WidgetTextOptionSelectionBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmMessageView confirmationMessage;

  @NonNull
  public final LottieAnimationView followupAnimation;

  /**
   * Not a view but a nested binding, built by CommonLockBtnLayBinding.bind from the child found at
   * lay_lock, so the lock area's own views are reached through this object.
   */
  @NonNull
  public final CommonLockBtnLayBinding layLock;

  @NonNull
  public final LinearLayout layTextRecyclerView;

  @NonNull
  public final PointView pointView;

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

  @NonNull
  public final View txtTitleBackground;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * that it is non-null.
   */
  private WidgetTextOptionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmMessageView confirmationMessage, @NonNull LottieAnimationView followupAnimation,
      @NonNull CommonLockBtnLayBinding layLock, @NonNull LinearLayout layTextRecyclerView,
      @NonNull PointView pointView, @NonNull ProgressionMeterView progressionMeterView,
      @NonNull TagView tagView, @NonNull EggTimerCloseButtonView textEggTimer,
      @NonNull RecyclerView textRecyclerView, @NonNull TitleView titleView,
      @NonNull View txtTitleBackground) {
    this.rootView = rootView;
    this.confirmationMessage = confirmationMessage;
    this.followupAnimation = followupAnimation;
    this.layLock = layLock;
    this.layTextRecyclerView = layTextRecyclerView;
    this.pointView = pointView;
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
   * Shorthand for inflating with no parent and no attaching, so the returned root stands alone
   * until the caller adds it somewhere.
   */
  @NonNull
  public static WidgetTextOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout parameters, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.widget_text_option_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextOptionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // Labeled block: every break jumps past the return to the error code below, with id still
    // holding the lookup that failed; reaching the return means all eleven children were found.
    missingId: {
      id = R.ViewId.confirmationMessage;
      ConfirmMessageView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.ViewId.followupAnimation;
      LottieAnimationView followupAnimation = ViewBindings.findChildViewById(rootView, id);
      if (followupAnimation == null) {
        break missingId;
      }

      id = R.ViewId.lay_lock;
      View layLock = ViewBindings.findChildViewById(rootView, id);
      if (layLock == null) {
        break missingId;
      }
      // The lock area is found as a plain View and handed to its own binding class instead of
      // being stored directly.
      CommonLockBtnLayBinding binding_layLock = CommonLockBtnLayBinding.bind(layLock);

      id = R.ViewId.lay_textRecyclerView;
      LinearLayout layTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layTextRecyclerView == null) {
        break missingId;
      }

      id = R.ViewId.pointView;
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.ViewId.progressionMeterView;
      ProgressionMeterView progressionMeterView = ViewBindings.findChildViewById(rootView, id);
      if (progressionMeterView == null) {
        break missingId;
      }

      id = R.ViewId.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.ViewId.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = R.ViewId.textRecyclerView;
      RecyclerView textRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textRecyclerView == null) {
        break missingId;
      }

      id = R.ViewId.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.ViewId.txtTitleBackground;
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new WidgetTextOptionSelectionBinding((ConstraintLayout) rootView, confirmationMessage,
          followupAnimation, binding_layLock, layTextRecyclerView, pointView, progressionMeterView,
          tagView, textEggTimer, textRecyclerView, titleView, txtTitleBackground);
    }
    // Example: if pointView is absent, the break leaves id equal to R.ViewId.pointView, the
    // lookups after it never run, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
