/*
 * Turns an inflated default_chat_cell tree into a holder of typed, final references to its parts.
 * These are borders, backgrounds, message and nickname text, images, a quoted-message area, a date
 * line and a reactions counter. Both inflate overloads create the tree detached, add it to the
 * parent only on request, and pass the root to bind. bind finds 16 children by id in a fixed order
 * and takes the root itself as layChatItem. The first id it cannot find is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class DefaultChatCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final LinearLayout chatBackground;

  @NonNull
  public final LinearLayout chatBubbleBackground;

  @NonNull
  public final ConstraintLayout chatConstraintBox;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final ImageView imgChatAvatar;

  @NonNull
  public final ImageView imgChatMessage;

  @NonNull
  public final ImageView imgQuoteChatMessage;

  /**
   * Not looked up: bind sets this to the root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layChatItem;

  @NonNull
  public final LinearLayout layQuoteMessage;

  @NonNull
  public final TextView messageDateTime;

  @NonNull
  public final TextView quoteChatMessage;

  @NonNull
  public final TextView quoteChatMessageNickname;

  @NonNull
  public final FrameLayout relReactionsLay;

  @NonNull
  public final TextView txtChatReactionsCount;

  private DefaultChatCellBinding(@NonNull LinearLayout rootView, @NonNull View borderBottom,
      @NonNull View borderTop, @NonNull LinearLayout chatBackground,
      @NonNull LinearLayout chatBubbleBackground, @NonNull ConstraintLayout chatConstraintBox,
      @NonNull TextView chatMessage, @NonNull TextView chatNickname, @NonNull ImageView imgChatAvatar,
      @NonNull ImageView imgChatMessage, @NonNull ImageView imgQuoteChatMessage,
      @NonNull LinearLayout layChatItem, @NonNull LinearLayout layQuoteMessage,
      @NonNull TextView messageDateTime, @NonNull TextView quoteChatMessage,
      @NonNull TextView quoteChatMessageNickname, @NonNull FrameLayout relReactionsLay,
      @NonNull TextView txtChatReactionsCount) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.chatBackground = chatBackground;
    this.chatBubbleBackground = chatBubbleBackground;
    this.chatConstraintBox = chatConstraintBox;
    this.chatMessage = chatMessage;
    this.chatNickname = chatNickname;
    this.imgChatAvatar = imgChatAvatar;
    this.imgChatMessage = imgChatMessage;
    this.imgQuoteChatMessage = imgQuoteChatMessage;
    this.layChatItem = layChatItem;
    this.layQuoteMessage = layQuoteMessage;
    this.messageDateTime = messageDateTime;
    this.quoteChatMessage = quoteChatMessage;
    this.quoteChatMessageNickname = quoteChatMessageNickname;
    this.relReactionsLay = relReactionsLay;
    this.txtChatReactionsCount = txtChatReactionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultChatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultChatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.default_chat_cell, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and no parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultChatCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, with both chat_nickname and
    // message_date_time absent, the chat_nickname check runs first and its break leaves id on that
    // name.
    missingId: {
      id = R.ViewId.border_bottom;
      // The result type of findChildViewById is inferred from this variable. A view of an
      // incompatible class under this id therefore fails with ClassCastException at the
      // assignment, not with the missing-view error.
      View borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.ViewId.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.ViewId.chatBackground;
      LinearLayout chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.ViewId.chatBubbleBackground;
      LinearLayout chatBubbleBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBackground == null) {
        break missingId;
      }

      id = R.ViewId.chat_constraint_box;
      ConstraintLayout chatConstraintBox = ViewBindings.findChildViewById(rootView, id);
      if (chatConstraintBox == null) {
        break missingId;
      }

      id = R.ViewId.chatMessage;
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.ViewId.chat_nickname;
      TextView chatNickname = ViewBindings.findChildViewById(rootView, id);
      if (chatNickname == null) {
        break missingId;
      }

      id = R.ViewId.img_chat_avatar;
      ImageView imgChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.ViewId.img_chat_message;
      ImageView imgChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgChatMessage == null) {
        break missingId;
      }

      id = R.ViewId.img_quote_chat_message;
      ImageView imgQuoteChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteChatMessage == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout throws
      // ClassCastException here only after the first ten lookups pass; a missing earlier child is
      // reported first.
      LinearLayout layChatItem = (LinearLayout) rootView;

      id = R.ViewId.lay_quote_message;
      LinearLayout layQuoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (layQuoteMessage == null) {
        break missingId;
      }

      id = R.ViewId.message_date_time;
      TextView messageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTime == null) {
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

      id = R.ViewId.rel_reactions_lay;
      FrameLayout relReactionsLay = ViewBindings.findChildViewById(rootView, id);
      if (relReactionsLay == null) {
        break missingId;
      }

      id = R.ViewId.txt_chat_reactions_count;
      TextView txtChatReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtChatReactionsCount == null) {
        break missingId;
      }

      // The 16 looked-up children and the root reach the constructor, and the root is passed
      // twice, as rootView and as layChatItem.
      return new DefaultChatCellBinding((LinearLayout) rootView, borderBottom, borderTop,
          chatBackground, chatBubbleBackground, chatConstraintBox, chatMessage, chatNickname,
          imgChatAvatar, imgChatMessage, imgQuoteChatMessage, layChatItem, layQuoteMessage,
          messageDateTime, quoteChatMessage, quoteChatMessageNickname, relReactionsLay,
          txtChatReactionsCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. An id with no
    // resource behind it makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
