/*
 * Wraps the chat_view layout: the message list, its background frame, the pull-to-refresh
 * container, the loading spinner, the sticker keyboard and the chat input bar. The input bar is an
 * included layout bound through ChatInputBinding.bind, which in turn binds the profile bar. One
 * call here therefore validates three levels of views, and a missing child at any level aborts the
 * whole bind. The root is exposed both through getRoot and as chatView.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.chat.stickerKeyboard.StickerKeyboardView;

public final class ChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included input bar; its buttons and editor are reached through this
   * field.
   */
  @NonNull
  public final ChatInputBinding chatInput;

  @NonNull
  public final ConstraintLayout chatView;

  @NonNull
  public final RecyclerView chatdisplay;

  @NonNull
  public final FrameLayout chatdisplayBack;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final StickerKeyboardView stickerKeyboard;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ChatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ChatInputBinding chatInput,
      @NonNull ConstraintLayout chatView, @NonNull RecyclerView chatdisplay,
      @NonNull FrameLayout chatdisplayBack, @NonNull ProgressBar loadingSpinner,
      @NonNull StickerKeyboardView stickerKeyboard, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.chatView = chatView;
    this.chatdisplay = chatdisplay;
    this.chatdisplayBack = chatdisplayBack;
    this.loadingSpinner = loadingSpinner;
    this.stickerKeyboard = stickerKeyboard;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewId.chatInput;
      // chatInput is checked and bound first, so a fault in the input bar or its profile bar is
      // reported before any of this layout's other children are looked up.
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      ChatInputBinding binding_chatInput = ChatInputBinding.bind(chatInput);

      // This cast comes after the nested bind, so a wrong root type is detected only once the
      // input bar has bound successfully.
      ConstraintLayout chatView = (ConstraintLayout) rootView;

      id = R.ViewId.chatdisplay;
      RecyclerView chatdisplay = ViewBindings.findChildViewById(rootView, id);
      if (chatdisplay == null) {
        break missingId;
      }

      id = R.ViewId.chatdisplayBack;
      FrameLayout chatdisplayBack = ViewBindings.findChildViewById(rootView, id);
      if (chatdisplayBack == null) {
        break missingId;
      }

      id = R.ViewId.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The sticker keyboard is a custom view type. A view with this id but of another class fails
      // the implicit cast with ClassCastException.
      id = R.ViewId.sticker_keyboard;
      StickerKeyboardView stickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (stickerKeyboard == null) {
        break missingId;
      }

      id = R.ViewId.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new ChatViewBinding((ConstraintLayout) rootView, binding_chatInput, chatView,
          chatdisplay, chatdisplayBack, loadingSpinner, stickerKeyboard, swipeToRefresh);
    }
    // Only this method's own lookups reach here. Failures inside the nested bind throw their own
    // exception naming the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
