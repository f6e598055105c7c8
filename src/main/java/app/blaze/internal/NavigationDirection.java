package app.blaze.internal;

/**
 * Navigation direction: previous or next.
 */
public enum NavigationDirection {
    /**
     * Declaration order sets the ordinals: PREV is 0, NEXT is 1.
     */
    PREV,
    NEXT,
}
