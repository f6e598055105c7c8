/*
 * Declares an empty class with no members, state or behavior.
 */
package app.football.usecase

class UseCasesMarker
