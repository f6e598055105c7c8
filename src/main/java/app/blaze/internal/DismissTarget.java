package app.blaze.internal;

/**
 * ActivityFinisher handles every value the same way.
 */
public enum DismissTarget {
    DISMISS_STORIES_PLAYER, DISMISS_MOMENTS_PLAYER, DISMISS_HTML_PLAYER
}
