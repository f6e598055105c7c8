/*
 * Implements ScrollBounds by querying the RecyclerView held inside a RecyclerItemTouchHelper.
 */
package app.blaze.internal;

public final class ScrollBoundsChecker implements ScrollBounds {
  public final RecyclerItemTouchHelper recyclerView;

  public ScrollBoundsChecker(RecyclerItemTouchHelper recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public boolean canScrollDown() {
    // Returns true only when the list cannot scroll down any further (direction 1), the negation
    // of what canScrollVertically reports.
    return !recyclerView.recyclerView.canScrollVertically(1);
  }

  @Override
  public boolean canScrollUp() {
    // Returns true only when the list is already at its top edge, since direction -1 tests upward
    // scrolling.
    return !recyclerView.recyclerView.canScrollVertically(-1);
  }
}
