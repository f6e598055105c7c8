/*
 * Declares an empty class with no members or behaviour.
 */
package app.rentador.meta

class RentaDorDrawerStability
