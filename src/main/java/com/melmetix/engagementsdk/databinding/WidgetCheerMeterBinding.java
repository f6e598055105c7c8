/*
 * Holds typed, public final references to the cheer meter layout's seventeen children under a
 * FrameLayout root. The children are frame and linear layouts, image and text views, two Lottie
 * animation views, two plain views and a timer close button. The inflate overloads produce the
 * root and hand it to bind. bind fetches every child by ID in the same order as the constructor's
 * parameters and constructs the binding only if none is absent. Any missing child aborts with a
 * NullPointerException naming its resource, so a layout edit that drops or renames an ID fails at
 * bind time rather than later.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.R.ViewId;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;

public final class WidgetCheerMeterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the layout's root must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flResultTeam;

  @NonNull
  public final ImageView imgLogoTeam1;

  @NonNull
  public final ImageView imgLogoTeam2;

  /**
   * Typed LottieAnimationView despite the img prefix, so bind requires the child with this ID to
   * be a Lottie view. A plain ImageView there would throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgWinnerAnim;

  @NonNull
  public final ImageView imgWinnerTeam;

  @NonNull
  public final FrameLayout layCheerMeterBackground;

  @NonNull
  public final LinearLayout layCheerMeterHeader;

  @NonNull
  public final LinearLayout llCheerMeterTeams;

  @NonNull
  public final LinearLayout llMyScore;

  @NonNull
  public final LottieAnimationView lottieVsAnimation;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  @NonNull
  public final TextView txtCheerMeterTeam1;

  @NonNull
  public final TextView txtCheerMeterTeam2;

  @NonNull
  public final TextView txtCheerMeterTitle;

  @NonNull
  public final TextView txtMyScore;

  /**
   * viewRipple and viewRipple2 are plain Views, so bind only requires that children with these IDs
   * exist, whatever their subclass.
   */
  @NonNull
  public final View viewRipple;

  @NonNull
  public final View viewRipple2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the call at the end of bind, because several parameters share a
   * type and a swap would still compile.
   */
  private WidgetCheerMeterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flResultTeam,
      @NonNull ImageView imgLogoTeam1, @NonNull ImageView imgLogoTeam2,
      @NonNull LottieAnimationView imgWinnerAnim, @NonNull ImageView imgWinnerTeam,
      @NonNull FrameLayout layCheerMeterBackground, @NonNull LinearLayout layCheerMeterHeader,
      @NonNull LinearLayout llCheerMeterTeams, @NonNull LinearLayout llMyScore,
      @NonNull LottieAnimationView lottieVsAnimation,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull TextView txtCheerMeterTeam1,
      @NonNull TextView txtCheerMeterTeam2, @NonNull TextView txtCheerMeterTitle,
      @NonNull TextView txtMyScore, @NonNull View viewRipple, @NonNull View viewRipple2) {
    this.rootView = rootView;
    this.flResultTeam = flResultTeam;
    this.imgLogoTeam1 = imgLogoTeam1;
    this.imgLogoTeam2 = imgLogoTeam2;
    this.imgWinnerAnim = imgWinnerAnim;
    this.imgWinnerTeam = imgWinnerTeam;
    this.layCheerMeterBackground = layCheerMeterBackground;
    this.layCheerMeterHeader = layCheerMeterHeader;
    this.llCheerMeterTeams = llCheerMeterTeams;
    this.llMyScore = llMyScore;
    this.lottieVsAnimation = lottieVsAnimation;
    this.textEggTimer = textEggTimer;
    this.txtCheerMeterTeam1 = txtCheerMeterTeam1;
    this.txtCheerMeterTeam2 = txtCheerMeterTeam2;
    this.txtCheerMeterTitle = txtCheerMeterTitle;
    this.txtMyScore = txtMyScore;
    this.viewRipple = viewRipple;
    this.viewRipple2 = viewRipple2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheerMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheerMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters while keeping root as the
    // inflated view. A true flag would make LayoutInflater return the parent, which bind could not
    // use.
    View root = inflater.inflate(R.layout.widget_cheer_meter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload always passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheerMeterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it on the failing child. If
    // view_ripple2 is the only absent child, the sixteen lookups before it succeed and id holds
    // ViewId.view_ripple2 at the break.
    missingId: {
      id = ViewId.fl_result_team;
      // The result type is inferred from this declaration. A child with the right ID but an
      // incompatible class throws ClassCastException here instead of reaching the missing-ID
      // message.
      FrameLayout flResultTeam = ViewBindings.findChildViewById(rootView, id);
      if (flResultTeam == null) {
        break missingId;
      }

      id = ViewId.img_logo_team_1;
      ImageView imgLogoTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTeam1 == null) {
        break missingId;
      }

      id = ViewId.img_logo_team_2;
      ImageView imgLogoTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTeam2 == null) {
        break missingId;
      }

      id = ViewId.img_winner_anim;
      LottieAnimationView imgWinnerAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgWinnerAnim == null) {
        break missingId;
      }

      id = ViewId.img_winner_team;
      ImageView imgWinnerTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgWinnerTeam == null) {
        break missingId;
      }

      id = ViewId.lay_cheer_meter_background;
      FrameLayout layCheerMeterBackground = ViewBindings.findChildViewById(rootView, id);
      if (layCheerMeterBackground == null) {
        break missingId;
      }

      id = ViewId.lay_cheer_meter_header;
      LinearLayout layCheerMeterHeader = ViewBindings.findChildViewById(rootView, id);
      if (layCheerMeterHeader == null) {
        break missingId;
      }

      id = ViewId.ll_cheer_meter_teams;
      LinearLayout llCheerMeterTeams = ViewBindings.findChildViewById(rootView, id);
      if (llCheerMeterTeams == null) {
        break missingId;
      }

      id = ViewId.ll_my_score;
      LinearLayout llMyScore = ViewBindings.findChildViewById(rootView, id);
      if (llMyScore == null) {
        break missingId;
      }

      id = ViewId.lottie_vs_animation;
      // Second Lottie view. Like imgWinnerAnim, it must be a LottieAnimationView in the layout.
      LottieAnimationView lottieVsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieVsAnimation == null) {
        break missingId;
      }

      id = ViewId.textEggTimer;
      // The search runs within this root only, so the same textEggTimer ID can appear in other
      // layouts without clashing.
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = ViewId.txt_cheer_meter_team_1;
      TextView txtCheerMeterTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheerMeterTeam1 == null) {
        break missingId;
      }

      id = ViewId.txt_cheer_meter_team_2;
      TextView txtCheerMeterTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheerMeterTeam2 == null) {
        break missingId;
      }

      id = ViewId.txt_cheer_meter_title;
      TextView txtCheerMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheerMeterTitle == null) {
        break missingId;
      }

      id = ViewId.txt_my_score;
      TextView txtMyScore = ViewBindings.findChildViewById(rootView, id);
      if (txtMyScore == null) {
        break missingId;
      }

      id = ViewId.view_ripple;
      View viewRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      id = ViewId.view_ripple2;
      View viewRipple2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple2 == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeeded. The cast is the last check on the root's
      // class.
      return new WidgetCheerMeterBinding((FrameLayout) rootView, flResultTeam, imgLogoTeam1,
          imgLogoTeam2, imgWinnerAnim, imgWinnerTeam, layCheerMeterBackground, layCheerMeterHeader,
          llCheerMeterTeams, llMyScore, lottieVsAnimation, textEggTimer, txtCheerMeterTeam1,
          txtCheerMeterTeam2, txtCheerMeterTitle, txtMyScore, viewRipple, viewRipple2);
    }
    // Converts the stored ID into its resource name for the message. The exception is a
    // NullPointerException even though the cause is a missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
