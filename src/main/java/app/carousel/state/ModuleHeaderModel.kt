/*
 * Holds a module header's data: a required title and button position, up to three optional
 * buttons, and an optional sponsor list, plus sample instances. As a data class, equality, hashing
 * and copy use all six constructor fields. sponsors is the only var, so reassigning it after
 * construction changes what equals and hashCode return.
 */
package app.carousel.state

import app.football.model.Image
import app.football.model.Sponsor

data class ModuleHeaderModel(
    val title: String,
    val buttonHeader: ButtonHeader? = null,
    val buttonTop: ButtonHeader? = null,
    val buttonBottom: ButtonHeader? = null,
    val position: ButtonHeaderPosition,
    var sponsors: List<Sponsor>? = null,
) {

    /**
     * Each call builds a new instance. Both samples use TOP position, the same button, and two
     * sponsors built from identical arguments.
     */
    object Samples {
        /**
         * Differs from withEmptyTitle only in the title, which is a long sentence.
         */
        fun withLongTitle() = ModuleHeaderModel(
            title = "Título de prueba con texto muy muy largo que ocupa por lo menos tres lineas",
            buttonHeader = ButtonHeader(text = "Botón de prueba", action = PageTarget.DirectPageTarget(""), type = "neutral"),
            position = ButtonHeaderPosition.TOP,
            sponsors = listOf(
                Sponsor(
                    "1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()
                ),
                Sponsor(
                    "1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()
                ),
            )
        )

        /**
         * Covers a blank title with a button and sponsors still set.
         */
        fun withEmptyTitle() = ModuleHeaderModel(
            title = "",
            buttonHeader = ButtonHeader(text = "Botón de prueba", action = PageTarget.DirectPageTarget(""), type = "neutral"),
            position = ButtonHeaderPosition.TOP,
            sponsors = listOf(
                Sponsor(
                    "1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()
                ),
                Sponsor(
                    "1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()
                ),
            )
        )
    }
}
