/*
 * Names whether the view pager, the bottom sheet, or nothing is being dragged.
 */
package app.blaze.internal;

public enum PagerDragState {
    IDLE,
    DRAGGING_VIEW_PAGER,
    DRAGGING_BOTTOM_SHEET
}
