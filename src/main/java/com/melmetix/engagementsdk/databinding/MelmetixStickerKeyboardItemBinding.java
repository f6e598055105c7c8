/*
 * Holds typed references for melmetix_sticker_keyboard_item, built by an inflate overload and then
 * bind. bind needs one child, found by id. The root comes from a cast, not a lookup, and is stored
 * twice. If itemImage cannot be found, bind reports its resource name in a NullPointerException.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Typed handles for melmetix_sticker_keyboard_item. listItem and the root are the same
 * LinearLayout.
 */
public final class MelmetixStickerKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout listItem;

  private MelmetixStickerKeyboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull LinearLayout listItem) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixStickerKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixStickerKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.melmetix_sticker_keyboard_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixStickerKeyboardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches the views under the root; a view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.ViewId.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Because this is a cast, a root that is not a LinearLayout throws ClassCastException, not
      // the missing-view error.
      LinearLayout listItem = (LinearLayout) rootView;

      return new MelmetixStickerKeyboardItemBinding((LinearLayout) rootView, itemImage, listItem);
    }
    // Reached only through the single break above, so id always names itemImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
