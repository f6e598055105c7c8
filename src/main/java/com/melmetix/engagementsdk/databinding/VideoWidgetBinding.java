/*
 * Binds the video_widget layout, whose root is a ConstraintLayout. inflate creates the tree and
 * bind resolves fourteen required children by id. bind reuses the root as videoAlertWidget and
 * passes all fifteen views to the private constructor. The first child not found stops the lookups
 * and throws a NullPointerException naming its id, so callers get either a complete binding or
 * none.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Every field is final and assigned once in the constructor. The shown code only holds the views
 * and does no playback or state handling.
 */
public final class VideoWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View linkArrow;

  /**
   * Typed as ConstraintLayout, unlike the plain View used for linkBackground in
   * WidgetAlertBinding. If the view with this id is another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linkBackground;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView muteTv;

  @NonNull
  public final LinearLayout playbackErrorView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout soundView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout videoAlertWidget;

  @NonNull
  public final ConstraintLayout widgetContainer;

  private VideoWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView icPlay, @NonNull ImageView icSound, @NonNull TextView labelText,
      @NonNull View linkArrow, @NonNull ConstraintLayout linkBackground,
      @NonNull TextView linkText, @NonNull TextView muteTv,
      @NonNull LinearLayout playbackErrorView, @NonNull VideoView playerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout soundView,
      @NonNull ImageView thumbnailView, @NonNull ConstraintLayout videoAlertWidget,
      @NonNull ConstraintLayout widgetContainer) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.icPlay = icPlay;
    this.icSound = icSound;
    this.labelText = labelText;
    this.linkArrow = linkArrow;
    this.linkBackground = linkBackground;
    this.linkText = linkText;
    this.muteTv = muteTv;
    this.playbackErrorView = playbackErrorView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.soundView = soundView;
    this.thumbnailView = thumbnailView;
    this.videoAlertWidget = videoAlertWidget;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params. The addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order and each one sets id first, so the message after a break names
      // the first absent view. For example, with both ic_play and mute_tv missing, it names
      // ic_play.
      id = R.ViewId.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.ViewId.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.ViewId.ic_sound;
      ImageView icSound = ViewBindings.findChildViewById(rootView, id);
      if (icSound == null) {
        break missingId;
      }

      id = R.ViewId.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.ViewId.linkArrow;
      View linkArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkArrow == null) {
        break missingId;
      }

      id = R.ViewId.linkBackground;
      ConstraintLayout linkBackground = ViewBindings.findChildViewById(rootView, id);
      if (linkBackground == null) {
        break missingId;
      }

      id = R.ViewId.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.ViewId.mute_tv;
      TextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.ViewId.playbackErrorView;
      LinearLayout playbackErrorView = ViewBindings.findChildViewById(rootView, id);
      if (playbackErrorView == null) {
        break missingId;
      }

      id = R.ViewId.playerView;
      // The assignment to VideoView performs the implicit cast on findChildViewById's result. A
      // view with this id of another class throws ClassCastException instead of breaking out.
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.ViewId.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewId.sound_view;
      LinearLayout soundView = ViewBindings.findChildViewById(rootView, id);
      if (soundView == null) {
        break missingId;
      }

      id = R.ViewId.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      // The root cast sits between the thumbnailView and widgetContainer lookups. A wrong root
      // type is reported only when the first thirteen children exist, and before widgetContainer
      // is checked.
      ConstraintLayout videoAlertWidget = (ConstraintLayout) rootView;

      id = R.ViewId.widgetContainer;
      ConstraintLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument and is the same object as
      // videoAlertWidget.
      return new VideoWidgetBinding((ConstraintLayout) rootView, bodyText, icPlay, icSound,
          labelText, linkArrow, linkBackground, linkText, muteTv, playbackErrorView, playerView,
          progressBar, soundView, thumbnailView, videoAlertWidget, widgetContainer);
    }
    // id holds the value set just before the failed lookup, because the root cast never changes
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
