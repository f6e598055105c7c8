/*
 * Wraps the chat_user_profile_bar layout, exposing its badge image, point view, rank label and
 * value, and profile text as typed fields. It is used on its own through inflate or bind. It is
 * also used as the nested userProfileDisplayLL inside the chat input binding, which calls bind on
 * the included view. bind checks the five children in declaration order and reports only the first
 * one missing.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.components.PointView;

public final class ChatUserProfileBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gamificationBadgeIv;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final TextView userProfileTv;

  private ChatUserProfileBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gamificationBadgeIv, @NonNull PointView pointView,
      @NonNull TextView rankLabel, @NonNull TextView rankValue, @NonNull TextView userProfileTv) {
    this.rootView = rootView;
    this.gamificationBadgeIv = gamificationBadgeIv;
    this.pointView = pointView;
    this.rankLabel = rankLabel;
    this.rankValue = rankValue;
    this.userProfileTv = userProfileTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserProfileBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserProfileBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView. With false,
    // the root is returned detached and the caller must add it.
    View root = inflater.inflate(R.layout.chat_user_profile_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserProfileBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for diagnostics: if both rank_label and user_profile_tv are absent, only
    // rank_label is named, because the block exits at the first null.
    missingId: {
      id = R.ViewId.gamification_badge_iv;
      ImageView gamificationBadgeIv = ViewBindings.findChildViewById(rootView, id);
      if (gamificationBadgeIv == null) {
        break missingId;
      }

      id = R.ViewId.pointView;
      // PointView comes from the widget components package. A view with this id but of another
      // class fails the implicit cast with ClassCastException.
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.ViewId.rank_label;
      TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.ViewId.rank_value;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.ViewId.user_profile_tv;
      TextView userProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTv == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all five lookups pass.
      return new ChatUserProfileBarBinding((LinearLayout) rootView, gamificationBadgeIv, pointView,
          rankLabel, rankValue, userProfileTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
