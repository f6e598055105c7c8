package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

// Forwards clicks on the first dialog option of a chat message to its handler.
public final class DialogOptionsClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one instance can serve any number of dialogs.
     */
    public DialogOptionsClickListener() {

    }

    /**
     * The clicked button or item index is passed through unchanged.
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ChatRecyclerAdapter$ViewHolder$dialogOptions$1.onDialogClick(paramDialogInterface, paramInt);
    }
}
