/*
 * ProgressListener whose callback ignores every progress value and index.
 */
package app.blaze.internal;

public final class NoOpProgressListener implements ProgressListener {
    @Override // app.blaze.internal.ProgressListener
    public final void onProgressUpdate(float progress, int index) {
    }
}
