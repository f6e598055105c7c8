/*
 * Declares an empty class with no members, parameters or behavior.
 */
package app.rugby.teamsfilter

class StabilityMarkerOne
