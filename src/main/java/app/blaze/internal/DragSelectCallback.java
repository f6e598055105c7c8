/*
 * Wraps another ItemTouchHelper callback. On each selection change it updates the host helper's
 * swipeEnabled flag before passing the event on to the delegate.
 */
package app.blaze.internal;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class DragSelectCallback extends DelegatingTouchCallback {
    public final RecyclerItemTouchHelper host;

    public DragSelectCallback(ItemTouchHelper.Callback callback, RecyclerItemTouchHelper recyclerItemTouchHelper) {
        super(callback);
        this.host = recyclerItemTouchHelper;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any nonzero action state, such as drag or swipe, sets the flag, and a return to idle (0)
        // clears it.
        this.host.swipeEnabled = actionState != 0;
        this.delegate.onSelectedChanged(viewHolder, actionState);
    }
}
