package app.blaze.internal;

/**
 * ActivityFinisher handles both values the same way.
 */
public enum DismissTarget {
    DISMISS_STORIES_PLAYER, DISMISS_MOMENTS_PLAYER
}
