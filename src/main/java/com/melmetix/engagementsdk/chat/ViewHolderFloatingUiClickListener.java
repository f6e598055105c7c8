package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

// Forwards clicks in the floating UI dialog together with the view holder and adapter it belongs to.
public final class ViewHolderFloatingUiClickListener implements DialogInterface.OnClickListener {
    /**
     * Captures the holder and adapter when created, so the handler acts on the pair the dialog was
     * opened for.
     */
    public ViewHolderFloatingUiClickListener(ChatRecyclerAdapter chatRecyclerAdapter,
            ChatRecyclerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.adapter = chatRecyclerAdapter;
    }

    public final ChatRecyclerAdapter.ViewHolder viewHolder;

    public final ChatRecyclerAdapter adapter;

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ChatRecyclerAdapter$ViewHolder$showFloatingUI$1.onDialogClick(viewHolder, adapter, paramDialogInterface,
                paramInt);
    }
}
