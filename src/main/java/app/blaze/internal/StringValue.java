/*
 * Contract for any type that exposes a single string value through getValue.
 */
package app.blaze.internal;

public interface StringValue {
    String getValue();
}
