/*
 * Binds the popup_chat_reaction layout, whose root is a LinearLayout with six required children.
 * inflate creates the tree and bind finds those children by id in a fixed order. Only when all six
 * are present does bind cast the root and build the binding. The first missing child stops the
 * search with a NullPointerException naming its resource.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Instances come only from bind, so every public field refers to a view that was present in the
 * inflated tree.
 */
public final class PopupChatReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chatReactionBackgroundCard;

  @NonNull
  public final ImageView moderationDelete;

  @NonNull
  public final CardView moderationDeleteLay;

  @NonNull
  public final ImageView moderationFlag;

  @NonNull
  public final CardView moderationFlagLay;

  @NonNull
  public final LinearLayout reactionPanelInteractionBox;

  private PopupChatReactionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView chatReactionBackgroundCard, @NonNull ImageView moderationDelete,
      @NonNull CardView moderationDeleteLay, @NonNull ImageView moderationFlag,
      @NonNull CardView moderationFlagLay, @NonNull LinearLayout reactionPanelInteractionBox) {
    this.rootView = rootView;
    this.chatReactionBackgroundCard = chatReactionBackgroundCard;
    this.moderationDelete = moderationDelete;
    this.moderationDeleteLay = moderationDeleteLay;
    this.moderationFlag = moderationFlag;
    this.moderationFlagLay = moderationFlagLay;
    this.reactionPanelInteractionBox = reactionPanelInteractionBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_chat_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatReactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both moderation_delete and
      // moderation_flag are missing, only moderation_delete appears in the message, because the
      // first null ends the block.
      id = R.ViewId.chat_reaction_background_card;
      CardView chatReactionBackgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (chatReactionBackgroundCard == null) {
        break missingId;
      }

      id = R.ViewId.moderation_delete;
      ImageView moderationDelete = ViewBindings.findChildViewById(rootView, id);
      if (moderationDelete == null) {
        break missingId;
      }

      id = R.ViewId.moderation_delete_lay;
      CardView moderationDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (moderationDeleteLay == null) {
        break missingId;
      }

      id = R.ViewId.moderation_flag;
      ImageView moderationFlag = ViewBindings.findChildViewById(rootView, id);
      if (moderationFlag == null) {
        break missingId;
      }

      id = R.ViewId.moderation_flag_lay;
      CardView moderationFlagLay = ViewBindings.findChildViewById(rootView, id);
      if (moderationFlagLay == null) {
        break missingId;
      }

      id = R.ViewId.reaction_panel_interaction_box;
      // This field is looked up by id rather than taken from the root, so the layout must give a
      // LinearLayout this id.
      LinearLayout reactionPanelInteractionBox = ViewBindings.findChildViewById(rootView, id);
      if (reactionPanelInteractionBox == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A root that is not a LinearLayout
      // therefore shows up as ClassCastException only when every child was found.
      return new PopupChatReactionBinding((LinearLayout) rootView, chatReactionBackgroundCard,
          moderationDelete, moderationDeleteLay, moderationFlag, moderationFlagLay,
          reactionPanelInteractionBox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
