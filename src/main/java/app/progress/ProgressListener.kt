/*
 * Single-method callback that receives a progress value as a Float.
 */
package app.progress

fun interface ProgressListener {
    fun onProgress(progress: Float)
}
