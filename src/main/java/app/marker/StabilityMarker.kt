/*
 * Declares an empty class with no members or constructor parameters.
 */
package app.marker

class StabilityMarker
