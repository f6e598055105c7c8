/*
 * Binds the views of the widget_social_embed layout to typed fields: a LinearLayout root, which
 * also serves as socialEmbedContainer, and six views found under it, including a WebView and a
 * ContentLoadingProgressBar. inflate builds the layout and hands its root to bind. bind checks
 * each id in turn and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView;

public final class WidgetSocialEmbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout socialEmbedContainer;

  @NonNull
  public final EggTimerCloseButtonView textEggTimer;

  /**
   * A plain TextView, unlike the TitleView type bound to the titleView id in
   * WidgetNumberPredictionBinding.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View txtTitleBackground;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout widgetContainer;

  private WidgetSocialEmbedBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull LinearLayout socialEmbedContainer,
      @NonNull EggTimerCloseButtonView textEggTimer, @NonNull TextView titleView,
      @NonNull View txtTitleBackground, @NonNull WebView webView,
      @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.socialEmbedContainer = socialEmbedContainer;
    this.textEggTimer = textEggTimer;
    this.titleView = titleView;
    this.txtTitleBackground = txtTitleBackground;
    this.webView = webView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSocialEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSocialEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_social_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSocialEmbedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids use underscores where field names use camel case, e.g. progress_bar becomes
      // progressBar and web_view becomes webView.
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs after the progress_bar check. With progress_bar missing, the missing-id
      // exception comes first even if the root is not a LinearLayout.
      LinearLayout socialEmbedContainer = (LinearLayout) rootView;

      id = R.id.textEggTimer;
      EggTimerCloseButtonView textEggTimer = ViewBindings.findChildViewById(rootView, id);
      if (textEggTimer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txtTitleBackground;
      View txtTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBackground == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // rootView is cast again here; both casts target the same object as socialEmbedContainer.
      return new WidgetSocialEmbedBinding((LinearLayout) rootView, progressBar,
          socialEmbedContainer, textEggTimer, titleView, txtTitleBackground, webView,
          widgetContainer);
    }
    // id holds the first absent one in lookup order, so a missing web_view is reported only when
    // progress_bar, textEggTimer, titleView and txtTitleBackground all exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
