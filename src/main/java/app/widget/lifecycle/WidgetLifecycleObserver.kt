/*
 * Binds a widget to its owner's lifecycle. The subscriptions of q to c and r to j follow start,
 * resume and pause. Pause also stops the animated thumbnail, and destroy detaches this observer
 * and clears widget.n. Every callback routes any Throwable to BlazeSDK.globalThrowableCatcher with
 * a null second argument, so nothing escapes into the lifecycle dispatch.
 */
package app.widget.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.blaze.internal.WidgetViewHolder
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

class WidgetLifecycleObserver(val widget: BlazeBaseWidget) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        try {
            super.onCreate(owner)
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        try {
            super.onStart(owner)
            // These observers are bound to the owner here and again in onResume, and removed in
            // onPause, so they are active only while resumed or started.
            widget.viewModel.c.observe(owner, widget.q)
            widget.viewModel.j.observe(owner, widget.r)
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        try {
            super.onResume(owner)
            widget.viewModel.c.observe(owner, widget.q)
            widget.viewModel.j.observe(owner, widget.r)
            // m() runs on every resume, only after both subscriptions are bound.
            widget.m()
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        try {
            super.onPause(owner)
            // Removal passes the same q and r instances given to observe, so exactly those
            // subscriptions are dropped.
            widget.viewModel.c.removeObserver(widget.q)
            widget.viewModel.j.removeObserver(widget.r)
            val adapter = widget.adapter
            // Stop the animated thumbnail of the item that is currently playing it.
            val holder = adapter.recyclerView?.findViewHolderForAdapterPosition(adapter.animatedThumbnailPosition)
            // The safe cast leaves viewHolder null when there is no recycler view, no holder at
            // that position, or a holder of another type; then nothing is stopped.
            val viewHolder = holder as? WidgetViewHolder
            if (viewHolder != null) {
                viewHolder.binding.thumbnailView.stopAnimatedThumanil()
            }
            // The position is reset even when no holder was found, so it never carries over past
            // this pause.
            adapter.animatedThumbnailPosition = -1
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            super.onStop(owner)
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            super.onDestroy(owner)
            // Removing itself ends further callbacks from this owner; this and clearing widget.n
            // happen only after super.onDestroy returns.
            owner.lifecycle.removeObserver(this)
            widget.n = null
        } catch (uncaughtException: Throwable) {
            BlazeSDK.globalThrowableCatcher(uncaughtException, null)
        }
    }
}
