/*
 * Supplies a fixed page layout for a rugby match center: one PageConfig of the MODULES layout type
 * holding two NO_DIVISION grids, each with a single module. The header module sits in the first
 * grid and the content module in the second. Both modules share the same header sample, info
 * button, empty data previews and config sample. The page carries PUBLIC access control and a
 * branding set to ThemeMode.LIGHT.
 */
package mock

import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.Grid
import app.carousel.state.GridConfig
import app.carousel.state.GridType
import app.carousel.state.Info
import app.carousel.state.LayoutType
import app.carousel.state.Module
import app.carousel.state.ModuleConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.carousel.state.Preset
import app.carousel.state.Styles
import app.content.ButtonPage
import app.content.DataModule
import app.football.model.Brandings
import app.football.model.ButtonTarget
import app.football.model.Image
import ui.theme.ThemeMode

/**
 * Kotlin initializes this object, and so layouts, once on first access; every later read returns
 * the same list instance.
 */
object RugbyMockData {
    /**
     * Preset.Factory().create() is called once per module, and Image.ImageSample.sample() three
     * times inside Brandings. Grid and module ids differ per entry: 1235 with 123457 for the
     * header, and 1234 with 123456 for the content. Because the grids are listed in this order,
     * code that walks them in list order reaches the header module before the content module.
     */
    val layouts: List<PageConfig> = listOf(
        PageConfig(
            "123456789",
            "Rugby Match Center Layout",
            "",
            false,
            LayoutType.MODULES,
            "",
            listOf(
                Grid(
                    "1235",
                    GridType.NO_DIVISION,
                    GridConfig(Styles("", "", ""), false, false),
                    emptyList(),
                    listOf(
                        Module(
                            "123457",
                            ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER,
                            ModuleHeaderModel.Samples.withEmptyTitle(),
                            Preset.Factory().create(),
                            null,
                            null,
                            "",
                            DataModule.DataModulePreviews.empty(),
                            Info("title", ButtonPage("name", "page", "source", "url", ButtonTarget.EXTERNAL, "position", "type"), "subtitle"),
                            false,
                            ModuleConfig.Samples.sample(),
                            null,
                            null,
                            "",
                            emptyList()
                        )
                    )
                ),
                Grid(
                    "1234",
                    GridType.NO_DIVISION,
                    GridConfig(Styles("", "", ""), false, false),
                    emptyList(),
                    listOf(
                        Module(
                            "123456",
                            ModuleType.MODULE_RUGBY_MATCH_CENTER_CONTENT,
                            ModuleHeaderModel.Samples.withEmptyTitle(),
                            Preset.Factory().create(),
                            null,
                            null,
                            "",
                            DataModule.DataModulePreviews.empty(),
                            Info("title", ButtonPage("name", "page", "source", "url", ButtonTarget.EXTERNAL, "position", "type"), "subtitle"),
                            false,
                            ModuleConfig.Samples.sample(),
                            null,
                            null,
                            "",
                            emptyList()
                        )
                    )
                )
            ),
            null,
            null,
            false,
            false,
            AccessControl(AccessControlStatus.PUBLIC, "title", "subtitle", "10-10-2023", true, "expired"),
            emptyList(),
            null,
            Brandings(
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
            ""
        )
    )
}
