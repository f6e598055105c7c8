/*
 * Wraps the chat_view_snap_to_live layout, a single CardView with no children to look up, so the
 * root and snapLive refer to the same card.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melmetix.engagementsdk.R;

public final class ChatViewSnapToLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView snapLive;

  private ChatViewSnapToLiveBinding(@NonNull CardView rootView, @NonNull CardView snapLive) {
    this.rootView = rootView;
    this.snapLive = snapLive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewSnapToLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewSnapToLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and attached by hand when asked. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_view_snap_to_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewSnapToLiveBinding bind(@NonNull View rootView) {
    // Rejecting null explicitly gives a message naming the argument; the cast below would
    // otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    CardView snapLive = (CardView) rootView;

    return new ChatViewSnapToLiveBinding((CardView) rootView, snapLive);
  }
}
