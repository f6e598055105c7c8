package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

// Forwards clicks in the chat view's delete dialog to its handler.
public final class ChatViewDeleteDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state. The index of the pressed button is passed through unchanged as paramInt.
     */
    public ChatViewDeleteDialogClickListener() {

    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ChatView$deleteDialogInterceptor$1.onDialogClick(paramDialogInterface, paramInt);
    }
}
