/*
 * Groups six optional color sets; hero and moduleHeader use DorlaVo and GalnoRex.
 */
package app.theme4

data class Modules(
    val form: Form?,
    val hero: DorlaVo?,
    val list: ListColors?,
    val moduleHeader: GalnoRex?,
    val slider: SliderColors2?,
    val footballStandingsFull: FootballStandingsFull?
)
