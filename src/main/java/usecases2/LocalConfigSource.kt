package usecases2

import app.rentador.meta.RentaDorDrawerStability

/**
 * Holds a RentaDorDrawerStability value; the class body adds nothing else.
 */
class LocalConfigSource(
    val localConfig: RentaDorDrawerStability,
){

}
