/*
 * Public static array holding the values 1, 2, 3 and 4 in order.
 */
package app.blaze.internal;

public abstract class IntArrays {
    public final static int[] values = new int[]{
        1, 2, 3, 4
    };
}
