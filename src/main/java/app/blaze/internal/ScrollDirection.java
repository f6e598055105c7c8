/*
 * Scroll direction with a signed step: forward is +1, backward is -1.
 */
package app.blaze.internal;

public enum ScrollDirection {

    FORWARD(1),
    BACKWARD(-1);

    public final int value;

    ScrollDirection(int direction) {
        this.value = direction;
    }
}
