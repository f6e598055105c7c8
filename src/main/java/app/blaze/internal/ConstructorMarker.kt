/*
 * Declares an empty public class with no members, state or behaviour.
 */
package app.blaze.internal

public class ConstructorMarker
