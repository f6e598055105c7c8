/*
 * Mutable holder for position, playing flag and speed, which default to 0, false and 0.0 until
 * set.
 */
package app.blaze.internal;

public final class PlaybackSnapshot {
    public int positionMs;
    public boolean isPlaying;
    public float speed;
}
