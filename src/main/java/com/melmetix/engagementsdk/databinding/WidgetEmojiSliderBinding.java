/*
 * Binds the emoji slider layout to typed fields: an image slider, two container layouts, a point
 * view, a progression meter, a title view, a plain background view and a timer close button. It
 * also holds a nested binding for the lock-button child. The inflate overloads create the layout
 * and call bind, which looks up each child by ID in order. bind wraps the lock child in its own
 * binding as soon as that child is found and constructs this object only if every lookup succeeds.
 * A missing child raises a NullPointerException naming its ID.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.R.ViewId;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;
import com.melmetix.engagementsdk.widget.view.components.PointView;
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView;
import com.melmetix.engagementsdk.widget.view.components.TitleView;
import com.melmetix.engagementsdk.widget.view.components.imageslider.ImageSlider;

public final class WidgetEmojiSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ConstraintLayout imageSliderWidgetBox;

  @NonNull
  public final LinearLayout layImageSlider;

  /**
   * Holds a binding object rather than a view. The lock layout's children are reached through this
   * nested binding.
   */
  @NonNull
  public final CommonLockBtnLayBinding layLock;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final ProgressionMeterView progressionMeterView;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  /**
   * Typed as the package's TitleView component, so bind requires the child with this ID to be that
   * class.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View txtTitleBackground;

  private WidgetEmojiSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSlider imageSlider, @NonNull ConstraintLayout imageSliderWidgetBox,
      @NonNull LinearLayout layImageSlider, @NonNull CommonLockBtnLayBinding layLock,
      @NonNull PointView pointView, @NonNull ProgressionMeterView progressionMeterView,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull TitleView titleView,
      @NonNull View txtTitleBackground) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.imageSliderWidgetBox = imageSliderWidgetBox;
    this.layImageSlider = layImageSlider;
    this.layLock = layLock;
    this.pointView = pointView;
    this.progressionMeterView = progressionMeterView;
    this.textEggTimer = textEggTimer;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmojiSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters. Attachment happens below so that root
    // stays the inflated view that bind expects.
    View root = inflater.inflate(R.layout.widget_emoji_slider, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmojiSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the first missing child. For
    // example, if image_slider and image_slider_widget_box are found but lay_image_slider is not,
    // id holds ViewId.lay_image_slider.
    missingId: {
      id = ViewId.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = ViewId.image_slider_widget_box;
      ConstraintLayout imageSliderWidgetBox = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderWidgetBox == null) {
        break missingId;
      }

      id = ViewId.lay_image_slider;
      LinearLayout layImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (layImageSlider == null) {
        break missingId;
      }

      id = ViewId.lay_lock;
      // Fetched as a plain View because this step only tests that the child exists. The nested
      // binding built next works from it.
      View layLock = ViewBindings.findChildViewById(rootView, id);
      if (layLock == null) {
        break missingId;
      }
      // Built as soon as the lock view is found. An exception from this nested bind leaves the
      // block before pointView and the later IDs are checked, and it does not pass through the
      // missing-ID message below.
      CommonLockBtnLayBinding binding_layLock = CommonLockBtnLayBinding.bind(layLock);

      id = ViewId.pointView;
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = ViewId.progressionMeterView;
      ProgressionMeterView progressionMeterView = ViewBindings.findChildViewById(rootView, id);
      if (progressionMeterView == null) {
        break missingId;
      }

      id = ViewId.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = ViewId.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewId.txtTitleBackground;
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBackground == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw lock view, which is why the constructor takes
      // CommonLockBtnLayBinding.
      return new WidgetEmojiSliderBinding((ConstraintLayout) rootView, imageSlider,
          imageSliderWidgetBox, layImageSlider, binding_layLock, pointView, progressionMeterView,
          textEggTimer, titleView, txtTitleBackground);
    }
    // Turns the stored ID into its resource name. Only the first missing child is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
