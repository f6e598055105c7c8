/*
 * Describes one page: its identity and name, its layout type and optional subtype, the grids that
 * hold its modules, optional tab and filter presets, title visibility, access control, metadata
 * collections and optional branding. Callers build a page by filling the constructor; the nullable
 * fields default to null and can be left out, while grids, accessControl, metadataCollections,
 * hideTitle and type must be given. The nested fixtures object builds two complete sample pages
 * from fixed literal values. It keeps no state between calls, and each call builds a new
 * PageConfig. Only the football sample fills its grids with modules.
 */
package app.carousel.state

import app.content.ButtonPage
import app.content.DataModule
import app.football.model.Brandings
import app.football.model.ButtonTarget
import app.football.model.Image
import ui.theme.ThemeMode

/**
 * Being a data class, equality, hashCode, copy and the component functions cover only the sixteen
 * constructor properties, so the pageName getter below is never part of a comparison. The branding
 * String and the brandingEntity object are separate fields, and nothing in this class keeps them
 * consistent. Each Grid carries an id, a GridType, a GridConfig, a list of tab areas and a list of
 * modules, so a page's module tree is read through grids. An empty grids list is accepted, since
 * no check runs on any field.
 */
data class PageConfig(
    val id: String,
    val name: String,
    val branding: String,
    val exclusiveContent: Boolean? = null,
    val type: LayoutType,
    val subType: String? = null,
    val grids: List<Grid>,
    val tabsConfig: Preset? = null,
    val filters: Preset? = null,
    val showRrSs: Boolean? = null,
    val hideTitle: Boolean,
    val accessControl: AccessControl,
    val metadataCollections: List<MetadataCollection>,
    val url: String? = null,
    val brandingEntity: Brandings? = null,
    val entity: String? = null
) {
    // The name most callers read the page's name under.
    val pageName: String get() = name

    /**
     * Sample pages that can be called without arguments or setup. createBasicPage passes every
     * value by name, while createFootballPage passes most values by position into PageConfig,
     * Grid, GridConfig, Styles, Module, Preset, AccessControl and MetadataCollection. Because of
     * that, reordering or inserting constructor parameters in any of those types can either stop
     * this code from compiling or, when the shifted types still match, quietly move values into
     * other fields. Preset alone takes twenty-seven positional arguments here, so it is the
     * easiest place for values to drift.
     */
    object PageConfigFixtures {
        /**
         * Builds a minimal MODULES page with one NO_DIVISION grid. That grid has blank style
         * strings, both GridConfig flags set to false, a single tab area whose GridArea holds an
         * empty list, and no modules, so any code walking the modules finds none. Access is PUBLIC
         * with a fixed expiry date string and activeAfterExpired set to true. The page has one
         * metadata collection with a gender extra and a brandingEntity built from three sample
         * images and ThemeMode.LIGHT. url is null, and showRrSs and hideTitle are both true.
         */
        fun createBasicPage(): PageConfig {
            return PageConfig(
                id = "1",
                name = "name",
                branding = "branding",
                exclusiveContent = false,
                type = LayoutType.MODULES,
                subType = "subtype",
                grids = listOf(
                    Grid(
                        id = "",
                        type = GridType.NO_DIVISION,
                        config = GridConfig(
                            styles = Styles(
                                colorType = "",
                                backgroundColor = "",
                                backgroundImage = ""
                            ),
                            fullWidth = false,
                            isContent = false
                        ),
                        gridTabsAreas = listOf(
                            GridTabArea(
                                gridConfigArea = GridConfigArea(
                                    id = "id",
                                    name = "name"
                                ),
                                gridArea = GridArea(emptyList())
                            )
                        ),
                        modules = emptyList()
                    )
                ),
                tabsConfig = null,
                filters = null,
                showRrSs = true,
                hideTitle = true,
                accessControl = AccessControl(
                    status = AccessControlStatus.PUBLIC,
                    accessControlTitle = "title",
                    accessControlSubtitle = "subtitle",
                    accessControlExpirationDate = "10-10-2023",
                    accessControlActiveAfterExpired = true,
                    accessControlExpirationMessage = "expired"
                ),
                metadataCollections = listOf(
                    MetadataCollection(
                        id = "1",
                        source = "source",
                        target = "target",
                        targetEntity = "targetEntity",
                        targetEntityId = "3",
                        extra = ExtraMetadata(
                            gender = "gender"
                        )
                    )
                ),
                url = null,
                brandingEntity = Brandings(
                    "id",
                    "name",
                    Image.ImageSample.sample(),
                    Image.ImageSample.sample(),
                    Image.ImageSample.sample(),
                    false,
                    null,
                    null,
                    null,
                    null,
                    ThemeMode.LIGHT
                ),
                entity = "entity"
            )
        }

        /**
         * Builds a LIST page with subtype football_player and two NO_DIVISION grids, each holding
         * exactly one module. The first grid passes true then false to GridConfig and holds a
         * RUGBY_SQUAD_TABS module. The second passes false then true and holds a LIST_PLAYER
         * module. The two modules share a near-empty Preset, the DataModule sample, an Info with
         * an EXTERNAL ButtonPage and ENTITY colors. They differ in listCardDesign, ending in -c
         * and -a, in colorStyle, and in their last four arguments, where the second module has an
         * empty string in place of the first module's third null.
         */
        fun createFootballPage(): PageConfig {
            // The first six values are passed by position, the rest by name. url, brandingEntity
            // and entity are left out, so they take their null defaults, unlike the basic page.
            // The access control's four text fields hold the four-character text "null" rather
            // than a null value, so code that tests these strings for null or emptiness treats
            // them as present. showRrSs and hideTitle are both false, tabsConfig and filters are
            // null, and the page has one metadata collection whose values include client, football
            // and team, with an empty extra.
            return PageConfig(
                "0bc30f73-6878-46a1-adce-819ea23d5626",
                "Jugadores C esquinas + sombras",
                "7daca4be-8c54-4185-8d92-ccadcd69f3a9",
                false,
                LayoutType.LIST,
                "football_player",
                listOf(
                    Grid(
                        "7ea08221-34f2-4e58-927c-7e385b97d715",
                        GridType.NO_DIVISION,
                        GridConfig(
                            Styles(
                                "",
                                "",
                                ""
                            ),
                            true,
                            false
                        ),
                        emptyList(),
                        listOf(
                            Module(
                                "169d2c7f-89fb-4bfb-a99b-775e0ec48e1a",
                                ModuleType.RUGBY_SQUAD_TABS,
                                ModuleHeaderModel.Samples.withLongTitle(),
                                Preset(
                                    "",
                                    "",
                                    emptyList(),
                                    null,
                                    emptyList(),
                                    0,
                                    "",
                                    null,
                                    "",
                                    null,
                                    emptyList(),
                                    "",
                                    "",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                null,
                                null,
                                "",
                                DataModule.DataModulePreviews.sample(),
                                Info(
                                    title = "title",
                                    button = ButtonPage(
                                        name = "name",
                                        page = "page",
                                        source = "source",
                                        url = "url",
                                        target = ButtonTarget.EXTERNAL,
                                        position = "position",
                                        type = "type"
                                    ),
                                    subtitle = "subtitle"
                                ),
                                false,
                                ModuleConfig(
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
                                    colors = Colors(
                                        type = ItemType.ENTITY.type,
                                        color1 = "#f1e81f",
                                        color2 = "#ffffff"
                                    ),
                                    position = "",
                                    fontSize = "",
                                    titleAlignment = "",
                                    contentDirection = ""
                                ),
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    ),
                    Grid(
                        "989ddfca-d638-45eb-8872-f9c693831f02",
                        GridType.NO_DIVISION,
                        GridConfig(
                            Styles(
                                "",
                                "",
                                ""
                            ),
                            false,
                            true
                        ),
                        emptyList(),
                        listOf(
                            Module(
                                "cfad3f86-4019-4837-a10c-d724e76351ee",
                                ModuleType.LIST_PLAYER,
                                ModuleHeaderModel.Samples.withLongTitle(),
                                Preset(
                                    "",
                                    "",
                                    emptyList(),
                                    null,
                                    emptyList(),
                                    0,
                                    "",
                                    null,
                                    "",
                                    null,
                                    emptyList(),
                                    "",
                                    "",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                null,
                                null,
                                "",
                                DataModule.DataModulePreviews.sample(),
                                Info(
                                    title = "title",
                                    button = ButtonPage(
                                        name = "name",
                                        page = "page",
                                        source = "source",
                                        url = "url",
                                        target = ButtonTarget.EXTERNAL,
                                        position = "position",
                                        type = "type"
                                    ),
                                    subtitle = "subtitle"
                                ),
                                false,
                                ModuleConfig(
                                    distribution = "distribution",
                                    cardDesign = "cardDesign",
                                    featuredCardDesign = "featured",
                                    listCardDesign = "football-app-players-list-card-a",
                                    design = "design",
                                    showLegend = false,
                                    colorStyle = "default",
                                    color_1 = "",
                                    color_2 = "",
                                    color_3 = "",
                                    title_color = "",
                                    subtitle_color = "",
                                    colors = Colors(
                                        type = ItemType.ENTITY.type,
                                        color1 = "#f1e81f",
                                        color2 = "#ffffff"
                                    ),
                                    position = "",
                                    fontSize = "",
                                    titleAlignment = "",
                                    contentDirection = ""
                                ),
                                null,
                                null,
                                "",
                                null
                            )
                        )
                    )
                ),
                tabsConfig = null,
                filters = null,
                showRrSs = false,
                hideTitle = false,
                accessControl = AccessControl(
                    AccessControlStatus.PUBLIC,
                    "null",
                    "null",
                    "null",
                    false,
                    "null"
                ),
                metadataCollections = listOf(
                    MetadataCollection(
                        "4b1573ba-32ed-4613-b7fc-cbe27d90dfd5",
                        "client",
                        "football",
                        "team",
                        "127a393f-daed-4c10-ae56-14b1096c5ac0",
                        ExtraMetadata(
                            ""
                        )
                    )
                )
            )
        }
    }
}
