package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

// Forwards dialog clicks raised while setting up the chat session to their handler.
public final class ChatViewSessionClickListener implements DialogInterface.OnClickListener {
    /**
     * Has no fields and no explicit constructor. The button index passes through unchanged.
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ChatView$setSession$2$1$8$1$1$4.onDialogClick(paramDialogInterface, paramInt);
    }
}
