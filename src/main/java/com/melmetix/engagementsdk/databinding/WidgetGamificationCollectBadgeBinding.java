/*
 * Holds typed references to the collect-badge layout's four children: a badge image, a badge name
 * text, an inner ConstraintLayout and a text view with the collect-button ID. The root is a
 * FrameLayout. Either inflate overload hands the inflated root to bind. bind looks up the four
 * children by ID and builds the binding only if all exist, otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.R.ViewId;

public final class WidgetGamificationCollectBadgeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to FrameLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final TextView badgeNameTv;

  @NonNull
  public final ConstraintLayout collectBadgeBox;

  /**
   * Typed TextView, so bind accepts any child with this ID whose class is TextView or a subclass
   * such as Button.
   */
  @NonNull
  public final TextView collectBadgeButton;

  private WidgetGamificationCollectBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badgeIv, @NonNull TextView badgeNameTv,
      @NonNull ConstraintLayout collectBadgeBox, @NonNull TextView collectBadgeButton) {
    this.rootView = rootView;
    this.badgeIv = badgeIv;
    this.badgeNameTv = badgeNameTv;
    this.collectBadgeBox = collectBadgeBox;
    this.collectBadgeButton = collectBadgeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGamificationCollectBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGamificationCollectBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.widget_gamification_collect_badge, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGamificationCollectBadgeBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup. If only collect_badge_box is absent, badge_iv and
    // badge_name_tv are found and id holds ViewId.collect_badge_box when the block is left.
    missingId: {
      id = ViewId.badge_iv;
      ImageView badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = ViewId.badge_name_tv;
      TextView badgeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeNameTv == null) {
        break missingId;
      }

      id = ViewId.collect_badge_box;
      ConstraintLayout collectBadgeBox = ViewBindings.findChildViewById(rootView, id);
      if (collectBadgeBox == null) {
        break missingId;
      }

      id = ViewId.collect_badge_button;
      TextView collectBadgeButton = ViewBindings.findChildViewById(rootView, id);
      if (collectBadgeButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new WidgetGamificationCollectBadgeBinding((FrameLayout) rootView, badgeIv, badgeNameTv,
          collectBadgeBox, collectBadgeButton);
    }
    // Converts the failing ID into its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
