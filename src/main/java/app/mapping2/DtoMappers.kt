/*
 * Turns nullable remote DTOs for page modules, widgets, forms, players and teams into non-null
 * domain models, putting empty strings, zero, false or fixed defaults in place of missing fields.
 * The main path starts at toModules, which calls toModule for each DTO. toModule picks the module
 * type, builds header call-to-actions with toCallToAction, builds the info button with toButton,
 * and maps the content payload with toDataModule. toDataModule in turn maps forms, collections,
 * audio, page configs, players and teams through helpers imported from other packages.
 * toFormAnswer stands apart and maps a form submission response with its violations, and no
 * mutable state is shared between calls.
 */
package app.mapping2

import app.mapper.AudioMapper
import app.mappers.DtoMappers
import app.mapper4.MappingUtils
import app.mapper5.imageToModel
import app.mapper5.thumbnailsToModel
import app.mapper5.randomAlphanumeric
import app.mapping3.toPlayerModel

import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.ButtonHeader
import app.carousel.state.Colors
import app.carousel.state.Info
import app.carousel.state.Module
import app.carousel.state.ModuleConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.ModuleState
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.carousel.state.PageTarget
import app.carousel.state.Preset

import app.collection.DataCollection
import app.content.ButtonPage
import app.content.DataModule
import app.football.model.Audio
import app.football.model.ButtonTarget
import app.football.model.Image
import app.football.model.CommonPlayer
import app.football.model.Thumbnails
import app.form.Configuration
import app.form.ExtraInfo
import app.form.FormAnswer
import app.form.FormViolation
import app.form.Option
import app.form.Question
import app.model2.TeamCommon

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.form.ConfigurationDto
import com.weldaria.maker.repositories.remote.dto.form.ExtraInfoDto
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormDto
import com.weldaria.maker.repositories.remote.dto.form.FormViolationDto
import com.weldaria.maker.repositories.remote.dto.form.OptionDto
import com.weldaria.maker.repositories.remote.dto.navigation.DataCollectionDto
import com.weldaria.maker.repositories.remote.dto.page.ColorsDto
import com.weldaria.maker.repositories.remote.dto.page.InfoDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleConfigDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleEmptyStateDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleStateDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

/**
 * Every missing string becomes "". The target is SELF only when the DTO value is exactly "_self",
 * so null, "_blank" or "_SELF" all give EXTERNAL.
 */
fun toButton(dto: ButtonDto): ButtonPage {
    val name: String = dto.name ?: ""
    val page: String = dto.page ?: ""
    val source: String = dto.source ?: ""
    val url: String = dto.url ?: ""
    val target: ButtonTarget = if (dto.target == "_self") ButtonTarget.SELF else ButtonTarget.EXTERNAL
    val position: String = dto.position ?: ""
    val type: String = dto.type ?: ""
    return ButtonPage(name, page, source, url, target, position, type)
}

// Returns null when the button has no source, no url and no page, or an unsupported source.
fun toCallToAction(dto: ButtonDto): ButtonHeader? {
    // A source of "none" returns null straight away, even when url or page is filled in.
    return if (dto.source == "none") {
        null
    } else {
        // The lambda treats a null url the same as an empty one. Only a non-empty url skips the
        // page check below.
        val isEmptyIf = { val url: String = dto.url ?: ""; val urlEmpty: Boolean = url.isEmpty(); urlEmpty }
        val isEmpty: Boolean = isEmptyIf()
        val callToAction: ButtonHeader?
        if (isEmpty == true) {
            val isEmptyIf0 = { val page: String = dto.page ?: ""; val pageEmpty: Boolean = page.isEmpty(); pageEmpty }
            val isEmpty0: Boolean = isEmptyIf0()
            if (isEmpty0 == true) {
                callToAction = null
            } else {
                // This block is the same as the one at 120, so the target depends only on source
                // and not on which of url or page was non-empty. For example, url null, page "p1"
                // and source "url" gives DirectPageTarget("").
                callToAction = {
                    try {
                        val name: String = dto.name ?: ""
                        val typeButtonStr0: String = ""
                        val source: String? = dto.source
                        val pageTarget: PageTarget
                        // Source "page" gives PageIdTarget(page, 0) and "url" gives
                        // DirectPageTarget(url). Any other source, including null, reaches the
                        // throw below.
                        if (source == "page") {
                            val pageId0: String = dto.page ?: ""
                            pageTarget = PageTarget.PageIdTarget(pageId0, 0)
                        } else if (source == "url") {
                            val pageId1: String = dto.url ?: ""
                            pageTarget = PageTarget.DirectPageTarget(pageId1)
                        } else {
                            // The exception is caught by the surrounding catch, so an unsupported
                            // source ends as a null call-to-action and never reaches the caller.
                            throw Exception()
                        }
                        val type: String? = dto.type
                        // A missing type becomes the empty string held in typeButtonStr0.
                        val typeButtonStr: String = if (type == null) {
                            typeButtonStr0
                        } else {
                            type
                        }
                        ButtonHeader(name, pageTarget, typeButtonStr)
                    }
                    catch (t: Throwable) {
                        // Because Throwable is caught, any failure while building ButtonHeader
                        // also gives null instead of failing the whole module.
                        null
                    }
                }()
            }
        } else {
            // Here url is non-empty, so page is not checked before building the header.
            callToAction = {
                try {
                    val name: String = dto.name ?: ""
                    val typeButtonStr0: String = ""
                    val source: String? = dto.source
                    val pageTarget: PageTarget
                    if (source == "page") {
                        val pageId0: String = dto.page ?: ""
                        pageTarget = PageTarget.PageIdTarget(pageId0, 0)
                    } else if (source == "url") {
                        val pageId1: String = dto.url ?: ""
                        pageTarget = PageTarget.DirectPageTarget(pageId1)
                    } else {
                        throw Exception()
                    }
                    val type: String? = dto.type
                    val typeButtonStr: String = if (type == null) {
                        typeButtonStr0
                    } else {
                        type
                    }
                    ButtonHeader(name, pageTarget, typeButtonStr)
                }
                catch (t: Throwable) {
                    null
                }
            }()
        }
        // Null here means one of three cases: source is "none", url and page are both empty, or
        // source is neither "page" nor "url".
        callToAction
    }
}

/**
 * Every scalar gets a default and every nested object gets a default instance. Only campaign, the
 * three page configs, both players and both teams can stay null. Exceptions from the nested
 * helpers are not caught here and go to the caller.
 */
fun toDataModule(dto: DataModuleDto): DataModule {
    val id: String = dto.id ?: ""
    val title: String = dto.title ?: ""
    val subtitle: String = dto.subtitle ?: ""
    val message: String = dto.message ?: ""
    val notificationEmail: String = dto.notificationEmail ?: ""
    val textButton: String = dto.textButton ?: ""
    val startAt: String = dto.startAt ?: ""
    val endAt: String = dto.endAt ?: ""
    val excerpt: String = dto.excerpt ?: ""
    val slug: String = dto.slug ?: ""
    val code: String = dto.code ?: ""
    val source: String = dto.source ?: ""
    val streaming: Boolean = dto.isStreaming ?: false
    val alt: String = dto.alt ?: ""
    val url: String = dto.url ?: ""
    val height: Int = dto.height ?: 0
    val width: Int = dto.width ?: 0
    val thumbnails: ThumbnailsDto? = dto.thumbnails
    // A missing thumbnails object gives Thumbnails("", "") rather than null, so consumers never
    // need a null check.
    val thumbnails0: Thumbnails = {
        if (thumbnails != null) {
            val mapped: Thumbnails = thumbnails.thumbnailsToModel()
            mapped
        } else {
            val empty: String = ""
            val mapped: Thumbnails = Thumbnails(empty, empty)
            mapped
        }
    }.invoke()
    val image: ImageDto? = dto.image
    // image and imageBackground follow the same rule, each falling back to an Image of empty
    // strings with empty thumbnails.
    val image0: Image = {
        if (image != null) {
            val mapped: Image = image.imageToModel()
            mapped
        } else {
            val empty: String = ""
            val mapped: Image = Image(empty, empty, empty, empty, Thumbnails(empty, empty))
            mapped
        }
    }.invoke()
    val imageBackground: ImageDto? = dto.imageBackground
    val image1: Image = {
        if (imageBackground != null) {
            val mapped: Image = imageBackground.imageToModel()
            mapped
        } else {
            val empty: String = ""
            val mapped: Image = Image(empty, empty, empty, empty, Thumbnails(empty, empty))
            mapped
        }
    }.invoke()
    val inputs: List<FormDto?>? = dto.inputs
    val inputs0: List<Question> = {
        if (inputs != null) {
            // One Question is added for each input entry, including null entries. Output size and
            // order therefore match the input: [dto, null] gives two questions, and the second is
            // all empty.
            val questions: MutableList<Question> = ArrayList<Question>(inputs.size)
            for (element in inputs) {
                val element0: Question = {
                    if (element == null) {
                        val empty: String = ""
                        // These defaults are maxLength 1000, minLength 0, maxFiles 1 and multiline
                        // false. They match the ones at 231 and the per-field fallbacks at 227.
                        val configuration: Configuration = Configuration(buttonText = empty, maxLength = 1000, multiline = false, description = empty, minLength = 0, maxFiles = 1)
                        val extraInfo: ExtraInfo = ExtraInfo(empty, empty)
                        val question: Question = Question(empty, empty, empty, empty, empty, 0, false, false, configuration, emptyList(), extraInfo)
                        question
                    } else {
                        val inputId: String = element.id ?: ""
                        val inputType: String = element.type ?: ""
                        val inputName: String = element.name ?: ""
                        val inputLabel: String = element.label ?: ""
                        val inputPlaceholder: String = element.placeholder ?: ""
                        val inputPosition: Int = element.position ?: 0
                        val inputRequired: Boolean = element.required ?: false
                        val inputUnique: Boolean = element.unique ?: false
                        val configuration: ConfigurationDto? = element.configuration
                        val configuration0: Configuration = {
                            if (configuration != null) {
                                // Each field falls back on its own. A configuration with only
                                // maxLength 200 keeps 200 and takes the defaults for everything
                                // else.
                                val mapped: Configuration = Configuration(buttonText = (configuration.buttonText ?: ""), maxLength = (configuration.maxLength ?: 1000), multiline = (configuration.multiline ?: false), description = (configuration.description ?: ""), minLength = (configuration.minLength ?: 0), maxFiles = (configuration.maxFiles ?: 1))
                                mapped
                            } else {
                                val empty: String = ""
                                val mapped: Configuration = Configuration(buttonText = empty, maxLength = 1000, multiline = false, description = empty, minLength = 0, maxFiles = 1)
                                mapped
                            }
                        }.invoke()
                        val options: List<OptionDto>? = element.options
                        val options0: List<Option> = {
                            if (options != null) {
                                // Options keep the DTO order and are not sorted by position.
                                // Option position defaults to 0L, a Long, while question position
                                // is an Int.
                                val optionList: MutableList<Option> = mutableListOf<Option>()
                                for (option in options) {
                                    val mapped: Option = Option((option.id ?: ""), (option.name ?: ""), (option.position ?: 0L))
                                    val unit: Boolean = optionList.add(mapped)
                                }
                                val mappedOptions: List<Option> = optionList
                                mappedOptions
                            } else {
                                val emptyList: List<Option> = emptyList<Option>()
                                emptyList
                            }
                        }.invoke()
                        val extraInfo: ExtraInfoDto? = element.extraInfo
                        val extraInfo0: ExtraInfo = {
                            if (extraInfo != null) {
                                val mapped: ExtraInfo = ExtraInfo((extraInfo.buttonText ?: ""), (extraInfo.description ?: ""))
                                mapped
                            } else {
                                val empty: String = ""
                                val mapped: ExtraInfo = ExtraInfo(empty, empty)
                                mapped
                            }
                        }.invoke()
                        val question: Question = Question(inputId, inputType, inputName, inputLabel, inputPlaceholder, inputPosition, inputRequired, inputUnique, configuration0, options0, extraInfo0)
                        question
                    }
                }.invoke()
                val unit: Boolean = questions.add(element0)
            }
            val mappedQuestions: List<Question> = questions
            mappedQuestions
        } else {
            val emptyList: List<Question> = emptyList<Question>()
            emptyList
        }
    }.invoke()
    val exclusiveContent: Boolean = dto.exclusiveContent ?: false
    val maxResponsesReached: Boolean = dto.maxResponsesReached ?: false
    val maxResponses: Int = dto.maxResponses ?: 0
    val hideIfResponsesReachMax: Boolean = dto.hideIfResponsesReachMax ?: false
    val messageIfResponsesReachMax: String = dto.messageIfResponsesReachMax ?: ""
    val collection: List<DataCollectionDto>? = dto.collection
    val collection0: List<DataCollection> = {
        if (collection != null) {
            // Collection entries are non-nullable in the DTO type, so there is no empty-entry
            // branch like the one for inputs. Each field simply defaults to "".
            val dataCollections: MutableList<DataCollection> = ArrayList<DataCollection>(collection.size)
            for (item in collection) {
                val itemId: String = item.id ?: ""
                val itemBody: String = item.body ?: ""
                val itemHeader: String = item.header ?: ""
                val itemName: String = item.name ?: ""
                val itemPage: String = item.page ?: ""
                val itemUrl: String = item.url ?: ""
                val itemSource: String = item.source ?: ""
                val itemTarget: String = item.target ?: ""
                val dataCollection: DataCollection = DataCollection(itemId, itemBody, itemHeader, itemName, itemPage, itemUrl, itemSource, itemTarget)
                val unit: Boolean = dataCollections.add(dataCollection)
            }
            val mappedCollections: List<DataCollection> = dataCollections
            mappedCollections
        } else {
            val emptyList: List<DataCollection> = emptyList<DataCollection>()
            emptyList
        }
    }.invoke()
    val audio: AudioDto? = dto.audio
    // When audio is missing, the fields are set to the literal strings "id", "name", "url",
    // "type", "fileName" and "format", not to empty strings. The empty DataModule at 554 in
    // toModule uses the same literals.
    val audio0: Audio = {
        if (audio != null) {
            val mapped: Audio = AudioMapper.toAudio(audio)
            mapped
        } else {
            val audioId: String = "id"
            val name: String = "name"
            val url: String = "url"
            val type: String = "type"
            val fileName: String = "fileName"
            val format: String = "format"
            val mapped: Audio = Audio(audioId, name, url, type, fileName, format)
            mapped
        }
    }.invoke()
    // campaign is passed through as nullable with no default.
    val campaign: String? = dto.campaign
    val identifierProcessed: String = dto.identifierProcessed ?: ""
    val teamPage: PageConfigDto? = dto.teamPage
    // The team, player and generic page configs are each mapped with toPageConfig from the
    // DtoMappers scope. A null DTO stays null.
    val pageConfig: PageConfig? = {
        if (teamPage != null) {
            val mapped: PageConfig = with(DtoMappers) { teamPage.toPageConfig() }
            mapped
        } else {
            null
        }
    }.invoke()
    val playerPage: PageConfigDto? = dto.playerPage
    val pageConfig0: PageConfig? = {
        if (playerPage != null) {
            val mapped: PageConfig = with(DtoMappers) { playerPage.toPageConfig() }
            mapped
        } else {
            null
        }
    }.invoke()
    val page: PageConfigDto? = dto.page
    val pageConfig1: PageConfig? = {
        if (page != null) {
            val mapped: PageConfig = with(DtoMappers) { page.toPageConfig() }
            mapped
        } else {
            null
        }
    }.invoke()
    val competition: CompetitionDto? = dto.competition
    // competitionId is "" when either the competition or its id is missing. It must be computed
    // before the players, because both are mapped with it.
    val competitionId: String = if (competition != null) {
        val competition0: String = competition.id ?: ""
        competition0
    } else {
        ""
    }
    val player: PlayerDto? = dto.player
    val player0: CommonPlayer? = {
        if (player != null) {
            // player and player2 get the same competitionId.
            val mapped: CommonPlayer = player.toPlayerModel(competitionId)
            mapped
        } else {
            null
        }
    }.invoke()
    val player1: PlayerDto? = dto.player2
    val player2: CommonPlayer? = {
        if (player1 != null) {
            val mapped: CommonPlayer = player1.toPlayerModel(competitionId)
            mapped
        } else {
            null
        }
    }.invoke()
    val team: TeamDto? = dto.team
    val team0: TeamCommon? = {
        if (team != null) {
            // team and team2 are mapped with toTeam from the DtoMappers scope, and a null DTO
            // gives a null team.
            val mapped: TeamCommon = with(DtoMappers) { team.toTeam() }
            mapped
        } else {
            null
        }
    }.invoke()
    val team1: TeamDto? = dto.team2
    val team2: TeamCommon? = {
        if (team1 != null) {
            val mapped: TeamCommon = with(DtoMappers) { team1.toTeam() }
            mapped
        } else {
            null
        }
    }.invoke()
    // The arguments are positional, so their order must follow the DataModule constructor. The
    // default DataModule built at 554 relies on the same order.
    return DataModule(id, title, subtitle, message, notificationEmail, textButton, startAt, endAt, excerpt, slug, code, source, streaming, alt, url, height, width, thumbnails0, image0, image1, inputs0, exclusiveContent, maxResponsesReached, maxResponses, hideIfResponsesReachMax, messageIfResponsesReachMax, collection0, audio0, campaign, identifierProcessed, pageConfig, pageConfig0, pageConfig1, competitionId, player0, player2, team0, team2)
}

/**
 * Null violation entries become FormViolation("", "") instead of being dropped, so the count is
 * kept. For example, [null, {propertyPath "email"}] gives two violations. A null list gives an
 * empty list.
 */
fun toFormAnswer(dto: FormAnswerDto): FormAnswer {
    val id: String = dto.id ?: ""
    val code: String = dto.code ?: ""
    val message: String = dto.message ?: ""
    val violations: List<FormViolationDto?>? = dto.violations
    val violations0: List<FormViolation> = {
        if (violations != null) {
            val formViolations: MutableList<FormViolation> = ArrayList<FormViolation>(violations.size)
            for (element in violations) {
                val element0: FormViolation = {
                    if (element != null) {
                        val propertyPath: String = element.propertyPath ?: ""
                        val violationMessage: String = element.message ?: ""
                        val formViolation: FormViolation = FormViolation(propertyPath, violationMessage)
                        formViolation
                    } else {
                        val empty: String = ""
                        val formViolation: FormViolation = FormViolation(empty, empty)
                        formViolation
                    }
                }.invoke()
                val unit: Boolean = formViolations.add(element0)
            }
            val mappedViolations: List<FormViolation> = formViolations
            mappedViolations
        } else {
            val emptyList: List<FormViolation> = emptyList<FormViolation>()
            emptyList
        }
    }.invoke()
    return FormAnswer(id, code, message, violations0)
}

/**
 * Builds one Module from its DTO. Exceptions from toDataModule or the other helpers are not caught
 * here; toModules catches them.
 */
fun toModule(dto: ModuleDto): Module {
    val id: String = dto.id ?: ""
    // First module type whose type and subtype match the dto.
    val type: ModuleType? = {
        var type0: ModuleType? = null
        val iterator: Iterator<ModuleType> = ModuleType.values().iterator()
        while (true) {
            // Running out of enum values without a match leaves null, which becomes EMPTY_VIEW
            // below.
            if (!iterator.hasNext()) {
                type0 = null
                break
            }
            val next: ModuleType = iterator.next()
            if (!(dto.type == next.type)) {
                continue
            }
            val subtype: String? = dto.subtype
            // A null subtype is compared as "", so a DTO without a subtype matches only an enum
            // entry whose subtype is the empty string. The first match in enum order wins.
            if (next.subtype == (if (subtype == null) "" else subtype)) {
                type0 = next
                break
            }
        }
        type0
    }.invoke()
    val type1: ModuleType = {
        if (type == null) {
            // An unknown type and subtype pair falls back to EMPTY_VIEW instead of failing the
            // mapping.
            ModuleType.EMPTY_VIEW
        } else {
            type
        }
    }.invoke()
    val info: InfoDto? = dto.info
    val moduleHeaderModel: ModuleHeaderModel = {
        if (info != null) {
            val title: String = info.title ?: ""
            val button: ButtonDto? = info.button
            // The three header buttons each go through toCallToAction on their own, so any of them
            // can be null while the others are set.
            val cta: ButtonHeader? = if (button != null) {
                val cta0: ButtonHeader? = toCallToAction(button)
                cta0
            } else {
                null
            }
            val buttonTop: ButtonDto? = info.buttonTop
            val cta0: ButtonHeader? = if (buttonTop != null) {
                val cta1: ButtonHeader? = toCallToAction(buttonTop)
                cta1
            } else {
                null
            }
            val buttonBottom: ButtonDto? = info.buttonBottom
            val cta1: ButtonHeader? = if (buttonBottom != null) {
                val cta2: ButtonHeader? = toCallToAction(buttonBottom)
                cta2
            } else {
                null
            }
            val button0: ButtonDto? = info.button
            // Alignment is read only from the main button's position. The top and bottom buttons'
            // positions play no part.
            val position: String? = if (button0 != null) {
                val position0: String? = button0.position
                position0
            } else {
                null
            }
            // Any value other than "bottom" gives TOP, including null, which also covers a missing
            // main button.
            val alignment: ButtonHeaderPosition = if (position == "top") {
                ButtonHeaderPosition.TOP
            } else if (position == "bottom") {
                ButtonHeaderPosition.BOTTOM
            } else {
                ButtonHeaderPosition.TOP
            }
            val headerModel: ModuleHeaderModel = ModuleHeaderModel(title, cta, cta0, cta1, alignment)
            headerModel
        } else {
            val title: String = ""
            val cta: ButtonHeader? = null
            val cta0: ButtonHeader? = null
            val cta1: ButtonHeader? = null
            val alignment: ButtonHeaderPosition = ButtonHeaderPosition.TOP
            val headerModel: ModuleHeaderModel = ModuleHeaderModel(title, cta, cta0, cta1, alignment)
            headerModel
        }
    }.invoke()
    val preset: PresetDto? = dto.preset
    val preset0: Preset = {
        if (preset != null) {
            val mapped: Preset = MappingUtils.toPresetModel(preset)
            mapped
        } else {
            // Without a preset, each call builds a Preset holding a new 16-character random
            // alphanumeric string. Two maps of the same DTO therefore give different values.
            val length: Int = 16
            val item: String = randomAlphanumeric(length)
            val mapped: Preset = Preset("", item, emptyList(), null, emptyList(), 10, "", null, "", false, emptyList(), "", "", null, "", false, false, false, false, false, emptyList(), null, null, null, null, null, null)
            mapped
        }
    }.invoke()
    val config: ModuleConfigDto? = dto.config
    // A null config makes every lookup in the chain null, so selectedCardDesign ends as "".
    val featuredCardDesign: String? = config?.featuredCardDesign
    // Card design falls back through featured, list, distribution and plain card design.
    val selectedCardDesign: String = {
        if (featuredCardDesign == null) {
            val cardDesign: String? = config?.listCardDesign
            if (cardDesign == null) {
                val distribution: String? = config?.distribution
                if (distribution == null) {
                    val cardDesign0: String? = config?.cardDesign
                    if (cardDesign0 == null) {
                        // Order of preference is featured, list, distribution, then cardDesign.
                        // For example, featured null and list "grid" gives "grid" whatever
                        // distribution holds.
                        val result: String = ""
                        result
                    } else {
                        cardDesign0
                    }
                } else {
                    distribution
                }
            } else {
                cardDesign
            }
        } else {
            featuredCardDesign
        }
    }.invoke()
    // This raw listCardDesign stays nullable, while the copy inside ModuleConfig below defaults to
    // "".
    val listCardDesign: String? = config?.listCardDesign
    // showLegend defaults to true when config or the field is missing. ModuleConfig uses the same
    // default at 604 and 620.
    val showLegend: Boolean = config?.showLegend ?: true
    val content: String = dto.content ?: ""
    val data: DataModuleDto? = dto.data
    val dataModule: DataModule = {
        if (data != null) {
            // Any exception from toDataModule goes up to toModules, which then drops the whole
            // module.
            val dataModule: DataModule = toDataModule(data)
            dataModule
        } else {
            // This default DataModule must follow the constructor order used at 390. Its audio
            // uses the same literal strings as toDataModule.
            val dataModule0: DataModule = DataModule("", "", "", "", "", "", "", "", "", "", "", "", false, "", "", 0, 0, Thumbnails("", ""), Image("", "", "", "", Thumbnails("", "")), Image("", "", "", "", Thumbnails("", "")), emptyList(), false, false, 0, false, "", emptyList(), Audio("id", "name", "url", "type", "fileName", "format"), null, "", null, null, null, "", null, null, null, null)
            dataModule0
        }
    }.invoke()
    // info is read a second time to build Info. Unlike the header, Info uses toButton, so it
    // always has a ButtonPage and never null.
    val info0: InfoDto? = dto.info
    val info1: Info = {
        if (info0 != null) {
            val title: String = info0.title ?: ""
            val button: ButtonDto? = info0.button
            val buttonPage: ButtonPage = if (button != null) {
                val buttonPage0: ButtonPage = toButton(button)
                buttonPage0
            } else {
                val empty: String = ""
                // The default button here uses SELF, while toButton gives EXTERNAL for a DTO with
                // a null target.
                val button0: ButtonPage = ButtonPage(empty, empty, empty, empty, ButtonTarget.SELF, empty, empty)
                button0
            }
            val subtitle: String = info0.subtitle ?: ""
            val info1: Info = Info(title, buttonPage, subtitle)
            info1
        } else {
            val title: String = ""
            val buttonPage: ButtonPage = ButtonPage(title, title, title, title, ButtonTarget.SELF, title, title)
            val subtitle: String = ""
            val info1: Info = Info(title, buttonPage, subtitle)
            info1
        }
    }.invoke()
    val config0: ModuleConfigDto? = dto.config
    val moduleConfig: ModuleConfig = {
        if (config0 != null) {
            // Missing colors give Colors with three empty strings, the same as the case where
            // config itself is null.
            val colors: ColorsDto? = config0.colors
            val colors0: Colors = {
                if (colors != null) {
                    val type0: String = colors.type ?: ""
                    val color_1: String = colors.color1 ?: ""
                    val color_2: String = colors.color2 ?: ""
                    val colors0: Colors = Colors(type0, color_1, color_2)
                    colors0
                } else {
                    val item: String = ""
                    val colors0: Colors = Colors(item, item, item)
                    colors0
                }
            }.invoke()
            val distribution: String = config0.distribution ?: ""
            val cardDesign: String = config0.cardDesign ?: ""
            val featuredCardDesign0: String = config0.featuredCardDesign ?: ""
            val listCardDesign0: String = config0.listCardDesign ?: ""
            val design: String = config0.design ?: ""
            val showLegend0: Boolean = config0.showLegend ?: true
            val colorStyle: String = config0.colorStyle ?: ""
            val color1: String = config0.color_1 ?: ""
            val color2: String = config0.color_2 ?: ""
            val color3: String = config0.color_3 ?: ""
            val titleColor: String = config0.title_color ?: ""
            val subtitleColor: String = config0.subtitle_color ?: ""
            val position: String = config0.position ?: ""
            val fontSize: String = config0.fontSize ?: ""
            val titleAlignment: String = config0.titleAlignment ?: ""
            val contentDirection: String = config0.contentDirection ?: ""
            val moduleConfig0: ModuleConfig = ModuleConfig(distribution, cardDesign, featuredCardDesign0, listCardDesign0, design, showLegend0, colorStyle, color1, color2, color3, titleColor, subtitleColor, colors0, position, fontSize, titleAlignment, contentDirection)
            moduleConfig0
        } else {
            val item: String = ""
            val colors0: Colors = Colors(item, item, item)
            val showLegend0: Boolean = true
            val moduleConfig0: ModuleConfig = ModuleConfig(item, item, item, item, item, showLegend0, item, item, item, item, item, item, colors0, item, item, item, item)
            moduleConfig0
        }
    }.invoke()
    val state: ModuleStateDto? = dto.state
    // A null state stays null. A state that exists but has no empty section still gets a
    // ModuleState holding an all-empty ModuleEmptyState.
    val moduleState: ModuleState? = {
        if (state != null) {
            val empty: ModuleEmptyStateDto? = state.empty
            val moduleEmptyState: ModuleEmptyState = {
                if (empty != null) {
                    val image: ImageDto? = empty.image
                    // The empty-state image and button fall back to the same all-empty Image and
                    // SELF ButtonPage used elsewhere in this function.
                    val emptyImage: Image = if (image != null) {
                        val image0: Image = image.imageToModel()
                        image0
                    } else {
                        Image("", "", "", "", Thumbnails("", ""))
                    }
                    val title: String = empty.title ?: ""
                    val subtitle: String = empty.subtitle ?: ""
                    val button: ButtonDto? = empty.button
                    val buttonPage: ButtonPage = if (button != null) {
                        val buttonPage0: ButtonPage = toButton(button)
                        buttonPage0
                    } else {
                        ButtonPage("", "", "", "", ButtonTarget.SELF, "", "")
                    }
                    val moduleEmptyState0: ModuleEmptyState = ModuleEmptyState(emptyImage, title, subtitle, buttonPage)
                    moduleEmptyState0
                } else {
                    val emptyState: ModuleEmptyState = ModuleEmptyState(Image("", "", "", "", Thumbnails("", "")), "", "", ButtonPage("", "", "", "", ButtonTarget.SELF, "", ""))
                    emptyState
                }
            }.invoke()
            val moduleState0: ModuleState = ModuleState(moduleEmptyState)
            moduleState0
        } else {
            val emptyState: ModuleState? = null
            emptyState
        }
    }.invoke()
    val campaign: String? = dto.campaign
    val contentType: String = dto.contentType ?: ""
    val wscTags: List<String>? = dto.wscTags
    // A non-null tag list is passed through as is, and a null list becomes an empty one.
    val wscTags0: List<String> = {
        if (wscTags != null) {
            val wscTags0: List<String> = wscTags
            wscTags0
        } else {
            val emptyList0: List<String> = emptyList<String>()
            emptyList0
        }
    }.invoke()
    // Module is also built by position, so the argument order must follow its constructor.
    return Module(id, type1, moduleHeaderModel, preset0, selectedCardDesign, listCardDesign, content, dataModule, info1, showLegend, moduleConfig, moduleState, campaign, contentType, wscTags0)
}

// Modules that fail to map are skipped.
fun List<ModuleDto>.toModules(): List<Module> {
    // Module order follows the input. A DTO whose mapping throws is dropped without notice, so
    // three DTOs with a failing second one give two modules.
    val arrayList: MutableList<Module> = ArrayList<Module>()
    val iterator_of_list: Iterator<ModuleDto> = iterator()
    while (iterator_of_list.hasNext()) {
        val low_level_module: ModuleDto = iterator_of_list.next()
        val mapped: Module? = {
            try {
                val low_level_module_1: Module = toModule(low_level_module)
                low_level_module_1
            }
            catch (t: Throwable) {
                null
            }
        }()
        if (mapped == null) {
            continue
        }
        val unit: Boolean = arrayList.add(mapped)
    }
    val list_1: MutableList<Module> = arrayList
    // toList returns a read-only copy, so callers cannot change the working list.
    return list_1.toList()
}
