/*
 * Holds a module's display settings: card designs, a legend flag, colour strings, a Colors value
 * and text placement fields. The campaign getter returns colors unchanged, so it is null exactly
 * when colors is null. Samples builds one fixed config.
 */
package app.carousel.state

data class ModuleConfig(
    val distribution: String,
    val cardDesign: String,
    val featuredCardDesign: String,
    val listCardDesign: String,
    val design: String,

    val showLegend: Boolean,
    val colorStyle: String,
    val color_1: String,
    val color_2: String,
    val color_3: String,
    val title_color: String,
    val subtitle_color: String,
    val colors: Colors?,
    val position: String,
    val fontSize: String,
    val titleAlignment: String,
    val contentDirection: String
) {
    /** The module's colours as the comparator's list items read them. */
    val campaign: Colors? get() = colors

    object Samples {
        /**
         * Returns a config with the same field values that footballSample("c") puts in its
         * moduleConfig. Colors is set, so campaign is non-null, while every other colour string is
         * empty.
         */
        fun sample(): ModuleConfig {
            return ModuleConfig(
                distribution = "distribution",
                cardDesign = "cardDesign",
                featuredCardDesign = "featured",
                listCardDesign = "football-app-players-list-card-c",
                design = "design",
                showLegend = false,
                colorStyle = "colorSyle",
                color_1 = "",
                color_2 = "",
                color_3 = "",
                title_color = "",
                subtitle_color = "",

                colors = Colors(ItemType.ENTITY.type,"#f1e81f","#ffffff"),
                position = "",
                fontSize = "",
                contentDirection = "",
                titleAlignment = ""

            )

        }
    }
}
