/*
 * Wraps the chat_input layout, exposing its send, emoji and picker buttons, the message editor,
 * the quoted-message preview views and the user profile bar as typed fields. bind looks up the
 * fourteen required children in a fixed order and stops at the first one missing. The profile bar
 * is itself an included layout, so its view is handed to ChatUserProfileBarBinding.bind, and the
 * resulting nested binding is stored instead of the raw view. Inflating therefore also binds the
 * profile bar, and a failure there surfaces from this call.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;
import com.melmetix.engagementsdk.chat.RichContentEditText;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBarGradient;

  @NonNull
  public final ImageButton buttonChatSend;

  @NonNull
  public final ImageButton buttonEmoji;

  @NonNull
  public final ImageButton buttonPicker;

  @NonNull
  public final View chatInputBackground;

  @NonNull
  public final View chatInputBorder;

  @NonNull
  public final RichContentEditText edittextChatMessage;

  @NonNull
  public final ImageView imgQuoteChatAvatar;

  @NonNull
  public final ImageView imgQuoteChatMessage;

  @NonNull
  public final ImageView imgQuoteMsgCancel;

  @NonNull
  public final LinearLayout layQuoteMessage;

  @NonNull
  public final TextView quoteChatMessage;

  @NonNull
  public final TextView quoteChatMessageNickname;

  /**
   * Nested binding for the included profile bar, so its own children are reached as
   * userProfileDisplayLL.rankValue and similar, not through this class.
   */
  @NonNull
  public final ChatUserProfileBarBinding userProfileDisplayLL;

  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarGradient,
      @NonNull ImageButton buttonChatSend, @NonNull ImageButton buttonEmoji,
      @NonNull ImageButton buttonPicker, @NonNull View chatInputBackground,
      @NonNull View chatInputBorder, @NonNull RichContentEditText edittextChatMessage,
      @NonNull ImageView imgQuoteChatAvatar, @NonNull ImageView imgQuoteChatMessage,
      @NonNull ImageView imgQuoteMsgCancel, @NonNull LinearLayout layQuoteMessage,
      @NonNull TextView quoteChatMessage, @NonNull TextView quoteChatMessageNickname,
      @NonNull ChatUserProfileBarBinding userProfileDisplayLL) {
    this.rootView = rootView;
    this.bottomBarGradient = bottomBarGradient;
    this.buttonChatSend = buttonChatSend;
    this.buttonEmoji = buttonEmoji;
    this.buttonPicker = buttonPicker;
    this.chatInputBackground = chatInputBackground;
    this.chatInputBorder = chatInputBorder;
    this.edittextChatMessage = edittextChatMessage;
    this.imgQuoteChatAvatar = imgQuoteChatAvatar;
    this.imgQuoteChatMessage = imgQuoteChatMessage;
    this.imgQuoteMsgCancel = imgQuoteMsgCancel;
    this.layQuoteMessage = layQuoteMessage;
    this.quoteChatMessage = quoteChatMessage;
    this.quoteChatMessageNickname = quoteChatMessageNickname;
    this.userProfileDisplayLL = userProfileDisplayLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by addView below. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Nothing is cast before the lookups, so a missing child is reported even when the root type
    // is wrong. The root cast happens only when the binding is constructed.
    missingId: {
      id = R.ViewId.bottomBarGradient;
      View bottomBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarGradient == null) {
        break missingId;
      }

      id = R.ViewId.button_chat_send;
      ImageButton buttonChatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatSend == null) {
        break missingId;
      }

      id = R.ViewId.button_emoji;
      ImageButton buttonEmoji = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmoji == null) {
        break missingId;
      }

      id = R.ViewId.button_picker;
      ImageButton buttonPicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonPicker == null) {
        break missingId;
      }

      id = R.ViewId.chat_input_background;
      View chatInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBackground == null) {
        break missingId;
      }

      id = R.ViewId.chat_input_border;
      View chatInputBorder = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBorder == null) {
        break missingId;
      }

      id = R.ViewId.edittext_chat_message;
      // Each assignment casts the found view to the declared type. An id attached to a view of
      // another class in the layout therefore fails here with ClassCastException rather than being
      // reported as missing.
      RichContentEditText edittextChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (edittextChatMessage == null) {
        break missingId;
      }

      id = R.ViewId.img_quote_chat_avatar;
      ImageView imgQuoteChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteChatAvatar == null) {
        break missingId;
      }

      id = R.ViewId.img_quote_chat_message;
      ImageView imgQuoteChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteChatMessage == null) {
        break missingId;
      }

      id = R.ViewId.img_quote_msg_cancel;
      ImageView imgQuoteMsgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteMsgCancel == null) {
        break missingId;
      }

      id = R.ViewId.lay_quote_message;
      LinearLayout layQuoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (layQuoteMessage == null) {
        break missingId;
      }

      id = R.ViewId.quote_chatMessage;
      TextView quoteChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (quoteChatMessage == null) {
        break missingId;
      }

      id = R.ViewId.quote_chat_message_nickname;
      TextView quoteChatMessageNickname = ViewBindings.findChildViewById(rootView, id);
      if (quoteChatMessageNickname == null) {
        break missingId;
      }

      id = R.ViewId.user_profile_display_LL;
      // Only the include's root is required here; its inner children are checked by
      // ChatUserProfileBarBinding.bind on the next line.
      View userProfileDisplayLL = ViewBindings.findChildViewById(rootView, id);
      if (userProfileDisplayLL == null) {
        break missingId;
      }
      // If the profile bar lacks one of its own children, the NullPointerException thrown inside
      // names that child and propagates unchanged, skipping this method's missing-view path.
      ChatUserProfileBarBinding binding_userProfileDisplayLL = ChatUserProfileBarBinding.bind(userProfileDisplayLL);

      // All lookups have succeeded at this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ChatInputBinding((ConstraintLayout) rootView, bottomBarGradient, buttonChatSend,
          buttonEmoji, buttonPicker, chatInputBackground, chatInputBorder, edittextChatMessage,
          imgQuoteChatAvatar, imgQuoteChatMessage, imgQuoteMsgCancel, layQuoteMessage,
          quoteChatMessage, quoteChatMessageNickname, binding_userProfileDisplayLL);
    }
    // Reached only through break, with id holding the id that failed. For example, if button_emoji
    // is absent, id is R.ViewId.button_emoji and the message ends with its full resource name.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
