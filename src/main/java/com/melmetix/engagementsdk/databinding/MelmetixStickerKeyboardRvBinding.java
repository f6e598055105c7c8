/*
 * Binds melmetix_sticker_keyboard_rv, a RelativeLayout root with a text view and a RecyclerView
 * found by id. Both inflate overloads create the tree detached, attach it to the parent only on
 * request, and hand the root to bind. bind alternates between lookups and a cast of the root. It
 * throws a NullPointerException naming the first id it cannot find, so callers can rely on every
 * field being non-null.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Typed handles for melmetix_sticker_keyboard_rv. listItem and the root are the same
 * RelativeLayout.
 */
public final class MelmetixStickerKeyboardRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyRecentText;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final RecyclerView rvStickers;

  private MelmetixStickerKeyboardRvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyRecentText, @NonNull RelativeLayout listItem,
      @NonNull RecyclerView rvStickers) {
    this.rootView = rootView;
    this.emptyRecentText = emptyRecentText;
    this.listItem = listItem;
    this.rvStickers = rvStickers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixStickerKeyboardRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixStickerKeyboardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.melmetix_sticker_keyboard_rv, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixStickerKeyboardRvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if empty_recent_text is absent, the error names it even if rvStickers is
      // also absent or the root has the wrong type.
      id = R.ViewId.empty_recent_text;
      TextView emptyRecentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentText == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after empty_recent_text has been found.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.ViewId.rvStickers;
      // A view of another class under rvStickers fails with ClassCastException at this assignment,
      // because the lookup's type is inferred from this variable.
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      return new MelmetixStickerKeyboardRvBinding((RelativeLayout) rootView, emptyRecentText,
          listItem, rvStickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
