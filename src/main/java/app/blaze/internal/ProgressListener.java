/*
 * Callback contract that receives a float progress value together with an int index.
 */
package app.blaze.internal;

public interface ProgressListener {
    void onProgressUpdate(float progress, int index);
}
