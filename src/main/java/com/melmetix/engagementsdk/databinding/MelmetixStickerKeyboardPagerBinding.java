/*
 * Binds melmetix_sticker_keyboard_pager, a ConstraintLayout root that holds a RecyclerView and a
 * Material TabLayout. inflate creates the tree detached, optionally adds it to the parent, and
 * passes the root to bind. bind casts the root first, then looks up pager and pager_tab in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melmetix.engagementsdk.R;

/**
 * Typed handles for melmetix_sticker_keyboard_pager. emojiKeyboard and the root are the same
 * ConstraintLayout.
 */
public final class MelmetixStickerKeyboardPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emojiKeyboard;

  /**
   * Despite the name, this is a RecyclerView, found under the pager id.
   */
  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TabLayout pagerTab;

  private MelmetixStickerKeyboardPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emojiKeyboard, @NonNull RecyclerView pager,
      @NonNull TabLayout pagerTab) {
    this.rootView = rootView;
    this.emojiKeyboard = emojiKeyboard;
    this.pager = pager;
    this.pagerTab = pagerTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixStickerKeyboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixStickerKeyboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.melmetix_sticker_keyboard_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixStickerKeyboardPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing. id is still unassigned at that
      // point, but the throw leaves the method before id is read.
      ConstraintLayout emojiKeyboard = (ConstraintLayout) rootView;

      id = R.ViewId.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewId.pager_tab;
      // Checked after pager: with both ids absent, the error names pager. A view of another class
      // under pager_tab throws ClassCastException at this assignment.
      TabLayout pagerTab = ViewBindings.findChildViewById(rootView, id);
      if (pagerTab == null) {
        break missingId;
      }

      return new MelmetixStickerKeyboardPagerBinding((ConstraintLayout) rootView, emojiKeyboard,
          pager, pagerTab);
    }
    // id holds whichever of the two lookups broke out, and getResourceName expands it to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
