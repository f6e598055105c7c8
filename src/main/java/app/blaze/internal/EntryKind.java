/*
 * Six entry kinds in declaration order, with WIDGET first and CONTAINER last.
 */
package app.blaze.internal;

public enum EntryKind {
    WIDGET, WIDGET_AUTO_PLAY, DEEPLINK, ENTRYPOINT, NOTIFICATION, CONTAINER
}
