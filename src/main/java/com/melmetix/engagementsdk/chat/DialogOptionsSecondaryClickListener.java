package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

// Forwards clicks on the second dialog option of a chat message to its handler.
public final class DialogOptionsSecondaryClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one instance can serve any number of dialogs.
     */
    public DialogOptionsSecondaryClickListener() {

    }

    /**
     * The clicked button or item index is passed through unchanged.
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ChatRecyclerAdapter$ViewHolder$dialogOptions$2.onDialogClick(paramDialogInterface, paramInt);
    }
}
