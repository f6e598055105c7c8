/*
 * Pairs a RecyclerView with an OrientationHandler, choosing one from the layout manager's
 * orientation unless the caller supplies it. It can also attach an ItemTouchHelper whose callback
 * is wrapped in DragSelectCallback together with this object. Horizontal linear or staggered
 * layouts get HorizontalScrollState, and vertical ones get ScrollBoundsChecker.
 */
package app.blaze.internal

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerItemTouchHelper : ViewHolderRef {

    var swipeEnabled = false
    val helper: OrientationHandler

    val recyclerView: RecyclerView

    constructor(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val layoutManager = recyclerView.getLayoutManager()
        // Orientation can only be read from these two managers; any other layout manager, or none,
        // throws, which leaves the impl constructors as the only route.
        if (layoutManager is LinearLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            val orientation = if (layoutManager is LinearLayoutManager) {
                layoutManager.getOrientation()
            } else {
                (layoutManager as? StaggeredGridLayoutManager)?.getOrientation()
            }
            // Only a horizontal layout gets the horizontal handler; anything else is treated as vertical
            if (orientation != null && orientation == RecyclerView.HORIZONTAL) {
                this.helper = HorizontalScrollState(this)
            } else {
                this.helper = ScrollBoundsChecker(this)
            }
        } else {
            throw IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box.Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own.")
        }
    }

    /**
     * The wrapper receives this instance, so the helper is attached only after the primary
     * constructor has set recyclerView and helper.
     */
    constructor(recyclerView: RecyclerView, itemTouchHelperCallback: ItemTouchHelper.Callback) : this(recyclerView) {
        ItemTouchHelper(DragSelectCallback(itemTouchHelperCallback, this)).attachToRecyclerView(this.recyclerView)
    }

    constructor(recyclerView: RecyclerView, impl: OrientationHandler) {
        this.recyclerView = recyclerView
        this.helper = impl
    }

    constructor(recyclerView: RecyclerView, impl: OrientationHandler, itemTouchHelperCallback: ItemTouchHelper.Callback) : this(recyclerView, impl) {
        ItemTouchHelper(DragSelectCallback(itemTouchHelperCallback, this)).attachToRecyclerView(this.recyclerView)
    }
}
