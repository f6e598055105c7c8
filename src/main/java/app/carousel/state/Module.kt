/*
 * Describes one content module: its type, header, preset, data, info block and visual config, plus
 * optional state, campaign, content type and tags. The header feeds globalTitle, which turns an
 * empty title into null. Samples builds two complete modules that differ only in the
 * listCardDesign string they put into moduleConfig, and each takes a variant suffix for that
 * string. Nothing in the class links moduleType or preset to the data it carries.
 */
package app.carousel.state

import app.content.ButtonPage
import app.content.DataModule
import app.football.model.ButtonTarget
import app.football.model.Image
import app.football.model.Sponsor

/**
 * The module carries showLegend here and again inside moduleConfig. Nothing here keeps the two
 * equal, so each must be set on its own. variantKey, secondaryVariantKey and wscTags may be null
 * on the module.
 */
data class Module(
    val id: String,
    val moduleType: ModuleType,
    val moduleHeaderModel: ModuleHeaderModel,
    val preset: Preset,
    val variantKey: String?,
    val secondaryVariantKey: String?,
    val content: String,
    val data: DataModule,
    val info: Info,
    val showLegend: Boolean,
    val moduleConfig: ModuleConfig,
    val state: ModuleState?,
    val campaign: String?,
    val contentType: String?,
    val wscTags: List<String>?,
) {
    // The title a tab shows for this module: its header title, or null when it has none.
    val globalTitle: String? get() = moduleHeaderModel.title.ifEmpty { null }

    /**
     * Both builders create fresh nested objects on each call, including a new Preset from
     * Preset.Factory and a new DataModule sample. Both set showLegend to false on the module and
     * in moduleConfig, so the two copies agree. Each header carries two sponsors with identical
     * fields, id "1" included. In moduleConfig, color_1 to color_3, title_color, subtitle_color,
     * position, fontSize, titleAlignment and contentDirection are all empty strings, and only
     * colors holds colour values.
     */
    object Samples {

        /**
         * Appends variant to "football-app-players-list-card-" for moduleConfig.listCardDesign, so
         * variant "c" gives "football-app-players-list-card-c", the same string
         * ModuleConfig.Samples.sample uses. The header title is non-empty, so globalTitle returns
         * that title rather than null. The header button targets a PageTarget.DirectPageTarget
         * built from an empty string. Because colors is set, moduleConfig.campaign is non-null
         * here.
         */
        fun footballSample(
            variant: String
        ): Module {
            // variantKey and secondaryVariantKey are null here.
            return Module(
                id = "",
                moduleType = ModuleType.MODULE_FORM,
                moduleHeaderModel = ModuleHeaderModel(
                    title = "Título de prueba con texto muy muy largo que ocupa por lo menos tres lineas",
                    buttonHeader = ButtonHeader(
                        "Botón de prueba",
                        PageTarget.DirectPageTarget(""),
                        "neutral"

                    ),
                    position = ButtonHeaderPosition.TOP,
                    sponsors = listOf(
                        Sponsor(
                            id = "1",
                            name = "name",
                            url = "url",
                            image = Image.ImageSample.sample(),
                            includedCountries = emptyList(),
                            excludedCountries = emptyList()
                        ),
                        Sponsor(
                            id = "1",
                            name = "name",
                            url = "url",
                            image = Image.ImageSample.sample(),
                            includedCountries = emptyList(),
                            excludedCountries = emptyList()
                        )

                    ),
                ),
                preset = Preset.Factory().create(),
                variantKey = null,
                secondaryVariantKey = null,
                content = "content",
                data = DataModule.DataModulePreviews.sample(),
                info = Info(
                    title = "title",
                    button = ButtonPage(
                        name = "name",
                        page = "page",
                        source = "source",
                        url = "url",
                        target = ButtonTarget.EXTERNAL,
                        position = "position" ,
                        "type"
                    ),
                    subtitle = "subtitle"
                ),
                showLegend = false,
                moduleConfig = ModuleConfig(
                    distribution = "distribution",
                    cardDesign = "cardDesign",
                    featuredCardDesign = "featured",
                    listCardDesign = "football-app-players-list-card-$variant",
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
                    titleAlignment = "",
                    contentDirection = ""

                ),
                state = null,
                campaign = null,
                contentType = "",
                wscTags = emptyList()
            )
        }

    /**
     * Builds the same module as footballSample field for field except listCardDesign, which is
     * "rugby-app-players-card-" plus variant. For example, variant "b" gives
     * "rugby-app-players-card-b". Unlike the football prefix, this one has no "list-" segment, so
     * the two strings share only the "-app-players-" middle and the variant suffix.
     */
    fun rugbySample(
        variant: String
    ): Module {
        // Sets variantKey, secondaryVariantKey, state and campaign to null. wscTags is an empty
        // list and contentType an empty string, so those two are non-null but empty. The module id
        // is also an empty string.
        return Module(
            id = "",
            moduleType = ModuleType.MODULE_FORM,
            moduleHeaderModel = ModuleHeaderModel(
                title = "Título de prueba con texto muy muy largo que ocupa por lo menos tres lineas",
                buttonHeader = ButtonHeader(
                    "Botón de prueba",
                    PageTarget.DirectPageTarget(""),
                    "neutral"

                ),
                position = ButtonHeaderPosition.TOP,
                sponsors = listOf(
                    Sponsor(
                        id = "1",
                        name = "name",
                        url = "url",
                        image = Image.ImageSample.sample(),
                        includedCountries = emptyList(),
                        excludedCountries = emptyList()
                    ),
                    Sponsor(
                        id = "1",
                        name = "name",
                        url = "url",
                        image = Image.ImageSample.sample(),
                        includedCountries = emptyList(),
                        excludedCountries = emptyList()
                    )

                ),
            ),
            preset = Preset.Factory().create(),
            variantKey = null,
            secondaryVariantKey = null,
            content = "content",
            data = DataModule.DataModulePreviews.sample(),
            info = Info(
                title = "title",
                button = ButtonPage(
                    name = "name",
                    page = "page",
                    source = "source",
                    url = "url",
                    target = ButtonTarget.EXTERNAL,
                    position = "position" ,
                    "type"
                ),
                subtitle = "subtitle"
            ),
            showLegend = false,
            moduleConfig = ModuleConfig(
                distribution = "distribution",
                cardDesign = "cardDesign",
                featuredCardDesign = "featured",
                listCardDesign = "rugby-app-players-card-$variant",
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
                titleAlignment = "",
                contentDirection = ""

            ),
            state = null,
            campaign = null,
            contentType = "",
            wscTags = emptyList()
        )
        }
    }
}
