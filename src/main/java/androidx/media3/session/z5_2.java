/*
 * Final class with no fields or methods, and only the default constructor.
 */
package androidx.media3.session;

public final class z5_2 {}
