/*
 * Reports whether the helper's RecyclerView is at either horizontal end by asking whether it can
 * still scroll that way.
 */
package app.blaze.internal;

public final class HorizontalScrollState implements ScrollBoundaries {
    public final RecyclerItemTouchHelper helper;

    public HorizontalScrollState(RecyclerItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override // app.blaze.internal.ScrollBoundaries
    public final boolean isAtEnd() {
        // Direction 1 is the positive direction; false from canScrollHorizontally means nothing
        // more lies that way.
        return !this.helper.recyclerView.canScrollHorizontally(1);
    }

    @Override // app.blaze.internal.ScrollBoundaries
    public final boolean isAtStart() {
        // Direction -1 checks the negative direction, toward the start.
        return !this.helper.recyclerView.canScrollHorizontally(-1);
    }
}
