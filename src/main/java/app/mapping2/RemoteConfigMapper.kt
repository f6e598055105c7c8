/*
 * Builds a new Config by laying a remote configuration DTO over a Config that is already held
 * locally. Keys, tokens, tenant settings and brand assets are copied from the local Config
 * unchanged. Navigation, the login screen, colour overrides, segmentation, the football hero,
 * reactions, sponsors, ticket texts, currency and ticketing come from the remote DTO, and missing
 * remote values become empty strings, false, empty lists or null colours. Each colour arrives as a
 * hex string and goes through hexToColor. The two small extension functions at the end map the
 * ticket-text and ticketing sections with the same empty-string defaults that mergeRemoteConfig
 * uses when those sections are absent.
 */
package app.mapping2

import androidx.compose.ui.text.intl.Locale
import app.config.AppReactionsExclusive
import app.config.AppSegmentation
import app.config.Config
import app.config.RalriVelConfig
import app.config.MessageReactions
import app.config.MoreScreenConfig
import app.config.ReactionsConfig
import app.config.SponsorsConfig
import app.config.SponsorsConfigCollection
import app.config.TicketingConfig
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.model.WallpaperSize
import app.mapper5.imageToModel
import app.navigation4.hexToColor
import app.navigation4.resolveImageUrl
import app.theme4.App
import app.theme4.AppThemeOverrides
import app.theme4.Cards
import app.theme4.FootballHeaderPlayer
import app.theme4.FootballStandingsFull
import app.theme4.Form
import app.theme4.Gallery
import app.theme4.HeaderGallery
import app.theme4.HeaderNews
import app.theme4.HeaderVideo
import app.theme4.DorlaVo
import app.theme4.Layouts
import app.theme4.ListColors
import app.theme4.MatchColors
import app.theme4.GalnoRex
import app.theme4.Modules
import app.theme4.NavBarColors
import app.theme4.NewsColors
import app.theme4.PlayerColors
import app.theme4.PlayerListColors
import app.theme4.SliderColors2
import app.theme4.StoreColors
import app.theme4.TopBarColors
import app.theme4.VideoColors
import com.weldaria.maker.repositories.remote.dto.config.RalriVelConfigDto
import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto
import com.weldaria.maker.repositories.remote.dto.config.TicketingConfigDto

/**
 * The team logo uses the uppercased logoFormat, so "black", "Black" and "BLACK" all select
 * brandLogoBlack. Any value other than black or white selects the plain brandLogo. The chosen logo
 * is resolved at WallpaperSize.SMALL; if that resolves to null, or logoFormat is null, the result
 * falls back to brandLogo.url. The login message is looked up under the key that exactly equals
 * Locale.current.language, for example "es". A missing or empty translation falls back to
 * appProfileScreen.message and then to "". For example, with language "es" and translations {"en":
 * "Hi", "es": ""}, the empty "es" text is dropped and the default message is used. appNavigation
 * is read without a safe call, so this DTO must always carry it.
 */
fun RemoteConfigDto.mergeRemoteConfig(config: Config): Config {
    // Every argument is either copied from config or derived from the receiver DTO, and no value
    // is computed from both except teamLogo, which takes its format from the DTO and its images
    // from config. Most remote defaults are empty or false. The exceptions are the sponsors
    // format, which defaults to "generic", and unitsCurrency, which defaults to "EUR". A sponsor
    // collection entry with a null category gets "", and one with a null list gets an empty list.
    // Theme comes from config, while the colour overrides come only from the remote
    // appThemeOverrides. If that section is null, color is null instead of an object full of null
    // colours.
    return Config(
        theme = config.theme,
        navBarVariant = appNavigation.design,
        subscriptionKey = config.subscriptionKey,
        genericSubscriptionKey = config.genericSubscriptionKey,
        teamLogo = appNavigation.logoFormat?.let { logoFormat ->
            when (logoFormat.uppercase()) {
                "BLACK" -> config.brandLogoBlack.resolveImageUrl(WallpaperSize.SMALL)
                "WHITE" -> config.brandLogoWhite.resolveImageUrl(WallpaperSize.SMALL)
                else -> config.brandLogo.resolveImageUrl(WallpaperSize.SMALL)
            } ?: config.brandLogo.url
        } ?: config.brandLogo.url,
        xTenantAppKey = config.xTenantAppKey,
        loginImage = appProfileScreen?.image?.url ?: "",
        // Message translated to the current language, falling back to the default message
        loginMessage = appProfileScreen?.translations?.let { translations ->
            translations.keys
                .firstOrNull { it == Locale.current.language }
                ?.let { translations[it]?.message }
        }
            ?.takeIf { it.isNotEmpty() }
            ?: appProfileScreen?.message
            ?: "",
        hasMessageLogin = appProfileScreen?.hasMessage ?: false,
        moreScreenConfig = MoreScreenConfig(
            showLogin = appNavigation.login?.active ?: false,
            showSearchBar = appNavigation.search?.active ?: false,
            showRRSS = appNavigation.rrss?.active ?: false
        ),
        color = appThemeOverrides?.let { themeDto ->
            AppThemeOverrides(
                app = themeDto.app?.let { appDto ->
                    App(
                        navBar = NavBarColors().apply {
                            // NavBarColors is created with its no-argument constructor and then
                            // has every property assigned. Whatever defaults that constructor sets
                            // are therefore overwritten, with null when navBar or one of its
                            // colours is absent.
                            val navBar = appDto.navBar
                            backgroundColor = navBar?.backgroundColor?.hexToColor()
                            navIconColor = navBar?.navIconColor?.hexToColor()
                            navBackgroundColorActive = navBar?.navBackgroundColorActive?.hexToColor()
                            navIconColorActive = navBar?.navIconColorActive?.hexToColor()
                            navTextColor = navBar?.navTextColor?.hexToColor()
                            navTextColorActive = navBar?.navTextColorActive?.hexToColor()
                            navBgLogo = navBar?.navBgLogo?.hexToColor()
                        },
                        topBar = appDto.topBar.let {
                            // This object is built even when topBar is absent, and then every
                            // colour in it is null.
                            TopBarColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                borderBottomColor = it?.borderBottomColor?.hexToColor(),
                                iconColor = it?.iconColor?.hexToColor(),
                                textColor = it?.textColor?.hexToColor(),
                                arrowColor = it?.arrowColor?.hexToColor()
                            )
                        }
                    )
                },
                cards = themeDto.cards?.let { cardsDto ->
                    Cards(
                        gallery = cardsDto.gallery.let {
                            // Each card group below is built whether or not its part of cardsDto
                            // exists; a missing part yields an object whose colours are all null.
                            // cards itself is null only when the whole cards section is missing
                            // from the theme overrides.
                            Gallery(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                categoryColor = it?.categoryColor?.hexToColor(),
                                dateColor = it?.dateColor?.hexToColor(),
                                pillColor = it?.pillColor?.hexToColor(),
                                pillBackgroundColor = it?.pillBackgroundColor?.hexToColor(),
                                playColor = it?.playColor?.hexToColor(),
                                playBackgroundColor = it?.playBackgroundColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor()
                            )
                        },
                        match = cardsDto.match.let {
                            // MatchColors takes eleven colours, including the two used for direct
                            // matches. Each one that is missing in the DTO stays null, so any
                            // default for it has to come from the code that reads these overrides.
                            MatchColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                buttonBackgroundColor = it?.buttonBackgroundColor?.hexToColor(),
                                buttonColor = it?.buttonColor?.hexToColor(),
                                competitionColor = it?.competitionColor?.hexToColor(),
                                dateColor = it?.dateColor?.hexToColor(),
                                scoreBackgroundColor = it?.scoreBackgroundColor?.hexToColor(),
                                scoreColor = it?.scoreColor?.hexToColor(),
                                teamColor = it?.teamColor?.hexToColor(),
                                venueColor = it?.venueColor?.hexToColor(),
                                directMatchBackgroundColor = it?.directMatchBackgroundColor?.hexToColor(),
                                directTextIconColor = it?.directTextIconColor?.hexToColor(),
                            )
                        },
                        news = cardsDto.news.let {
                            // The news card gets five colours. It has a descriptionColor that the
                            // gallery and video cards do not, and it has no play-button colours.
                            NewsColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                categoryColor = it?.categoryColor?.hexToColor(),
                                dateColor = it?.dateColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor(),
                                descriptionColor = it?.descriptionColor?.hexToColor()
                            )
                        },
                        player = cardsDto.player.let {
                            // The player card carries the statistic and number-background colours.
                            // The lighter playerList card below does not have them, so changing
                            // one class does not change the other.
                            PlayerColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                imageBackgroundColor = it?.imageBackgroundColor?.hexToColor(),
                                nameColor = it?.nameColor?.hexToColor(),
                                numberBackgroundColor = it?.numberBackgroundColor?.hexToColor(),
                                numberColor = it?.numberColor?.hexToColor(),
                                positionColor = it?.positionColor?.hexToColor(),
                                statTitleColor = it?.statTitleColor?.hexToColor(),
                                statValueColor = it?.statValueColor?.hexToColor(),
                            )
                        },
                        playerList = cardsDto.playerList.let {
                            // PlayerListColors reads five colours from a separate playerList part,
                            // independently of the player part above. One can be present while the
                            // other is missing, and each is filled from its own data.
                            PlayerListColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                imageBackgroundColor = it?.imageBackgroundColor?.hexToColor(),
                                nameColor = it?.nameColor?.hexToColor(),
                                numberColor = it?.numberColor?.hexToColor(),
                                positionColor = it?.positionColor?.hexToColor()
                            )
                        },
                        store = cardsDto.store.let {
                            // The store card takes only a background and a title colour. An absent
                            // store part gives a StoreColors with both of them null.
                            StoreColors(
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor()
                            )
                        },
                        video = cardsDto.video.let {
                            // The video card is built with named arguments in an order different
                            // from the other cards. Only the names matter here, so the order of
                            // these lines can be changed freely.
                            VideoColors(
                                dateColor = it?.dateColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor(),
                                categoryColor = it?.categoryColor?.hexToColor(),
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                playBackgroundColor = it?.playBackgroundColor?.hexToColor()
                            )
                        }
                    )
                },
                layouts = themeDto.layouts?.let { layoutsDto ->
                    Layouts(
                        footballHeaderPlayer = layoutsDto.footballHeaderPlayer.let {
                            // The layout groups follow the same rule as the cards: each header
                            // object exists even when its DTO part is absent. layouts is null only
                            // when the whole layouts section is missing.
                            FootballHeaderPlayer(
                                linkColor = it?.linkColor?.hexToColor(),
                                nameColor = it?.nameColor?.hexToColor(),
                                numberColor = it?.numberColor?.hexToColor(),
                                positionColor = it?.positionColor?.hexToColor(),
                                socialColor = it?.socialColor?.hexToColor(),
                                statTitleColor = it?.statTitleColor?.hexToColor(),
                                statValueColor = it?.statValueColor?.hexToColor(),
                            )
                        },
                        headerGallery = layoutsDto.headerGallery.let {
                            // The gallery header takes the pill colours in addition to category,
                            // date and title. The news and video headers below take only those
                            // last three.
                            HeaderGallery(
                                categoryColor = it?.categoryColor?.hexToColor(),
                                dateColor = it?.dateColor?.hexToColor(),
                                pillBackgroundColor = it?.pillBackgroundColor?.hexToColor(),
                                pillColor = it?.pillColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor()
                            )
                        },
                        headerNews = layoutsDto.headerNews.let {
                            // HeaderNews, like NavBarColors, is built with its no-argument
                            // constructor and then has all three colours assigned. An absent
                            // headerNews part therefore sets all three to null, overwriting any
                            // constructor defaults.
                            HeaderNews().apply {
                                categoryColor = it?.categoryColor?.hexToColor()
                                dateColor = it?.dateColor?.hexToColor()
                                titleColor = it?.titleColor?.hexToColor()
                            }
                        },
                        headerVideo = layoutsDto.headerVideo.let {
                            // HeaderVideo receives the same three colours as HeaderNews but
                            // through constructor arguments. The result is the same: each colour
                            // is null when it is missing.
                            HeaderVideo(
                                categoryColor = it?.categoryColor?.hexToColor(),
                                dateColor = it?.dateColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor()
                            )
                        }
                    )
                },
                modules = themeDto.modules?.let { modulesDto ->
                    Modules(
                        form = modulesDto.form.let {
                            // The form module has the largest set of colours here, eleven in all,
                            // covering inputs, the attach-file button, the submit button, the
                            // title, the description and the background.
                            Form(
                                descriptionColor = it?.descriptionColor?.hexToColor(),
                                inputBackgroundColor = it?.inputBackgroundColor?.hexToColor(),
                                inputBorderColor = it?.inputBorderColor?.hexToColor(),
                                inputIconColor = it?.inputIconColor?.hexToColor(),
                                inputLabelColor = it?.inputLabelColor?.hexToColor(),
                                inputPlaceholderColor = it?.inputPlaceholderColor?.hexToColor(),
                                submitBackgroundColor = it?.submitBackgroundColor?.hexToColor(),
                                submitColor = it?.submitColor?.hexToColor(),
                                inputAttachFileButtonTextColor = it?.inputAttachFileButtonTextColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor(),
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                            )
                        },
                        hero = modulesDto.hero.let {
                            // The hero part of the modules maps to DorlaVo, which takes only the
                            // three pagination colours.
                            DorlaVo(
                                paginationActiveBackgroundColor = it?.paginationActiveBackgroundColor?.hexToColor(),
                                paginationActiveColor = it?.paginationActiveColor?.hexToColor(),
                                paginationColor = it?.paginationColor?.hexToColor()
                            )
                        },
                        list = modulesDto.list.let {
                            // The list module's tab colours come from modulesDto.list. Each one is
                            // null if that part or that field is missing.
                            ListColors(
                                tabActiveColor = it?.tabActiveColor?.hexToColor(),
                                tabActiveHighlightColor = it?.tabActiveHighlightColor?.hexToColor(),
                                tabBackgroundColor = it?.tabBackgroundColor?.hexToColor(),
                                tabColor = it?.tabColor?.hexToColor()
                            )
                        },
                        moduleHeader = modulesDto.moduleHeader.let {
                            // The moduleHeader part maps to GalnoRex, which takes button and title
                            // colours.
                            GalnoRex(
                                buttonBackgroundColor = it?.buttonBackgroundColor?.hexToColor(),
                                buttonColor = it?.buttonColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor()
                            )
                        },
                        slider = modulesDto.slider.let {
                            // The slider has pagination colours like the hero, plus category,
                            // title and counter colours. These two sets are filled separately even
                            // though some of their names match.
                            SliderColors2(
                                categoryColor = it?.categoryColor?.hexToColor(),
                                paginationActiveBackgroundColor = it?.paginationActiveBackgroundColor?.hexToColor(),
                                paginationActiveColor = it?.paginationActiveColor?.hexToColor(),
                                paginationColor = it?.paginationColor?.hexToColor(),
                                titleColor = it?.titleColor?.hexToColor(),
                                counterColor = it?.counterColor?.hexToColor(),
                                counterBackgroundColor = it?.counterBackgroundColor?.hexToColor()
                            )
                        },
                        footballStandingsFull = modulesDto.footballStandingsFull.let {
                            // The standings colours come in active and normal pairs, one for the
                            // background and one for the text. Like every other module, this
                            // object is built even when its DTO part is absent.
                            FootballStandingsFull(
                                activeBackgroundColor = it?.activeBackgroundColor?.hexToColor(),
                                activeTextColor = it?.activeTextColor?.hexToColor(),
                                backgroundColor = it?.backgroundColor?.hexToColor(),
                                textColor = it?.textColor?.hexToColor()
                            )
                        },
                    )
                }
            )
        },
        tealiumDatasource = config.tealiumDatasource,
        tealiumDatalayerVersion = config.tealiumDatalayerVersion,
        brandLogo = config.brandLogo,
        brandLogoBlack = config.brandLogoBlack,
        brandLogoWhite = config.brandLogoWhite,
        brandPrimary = config.brandPrimary,
        brandSecondary = config.brandSecondary,
        brandTertiary = config.brandTertiary,
        brandNeutral = config.brandNeutral,
        brandingDefaultId = config.brandingDefaultId,
        brandCorners = config.brandCorners,
        brandShadows = config.brandShadows,
        brandIconSet = config.brandIconSet,
        recaptchaKey = config.recaptchaKey,
        useDruid = config.useDruid,
        lltm = config.lltm,
        legalPages = appGeneral?.legalPages ?: "",
        segmentation = appSegmentation?.let {
            // The title is passed by position and the subtitle by name. A missing field, or a
            // missing appSegmentation section, gives empty strings, so segmentation is never null.
            AppSegmentation(
                it.title ?: "",
                subtitle = it.subtitle ?: ""
            )
        } ?: AppSegmentation(title = "", subtitle = ""),

        mid = config.mid,
        applicationId = config.applicationId,
        accessToken = config.accessToken,
        senderId = config.senderId,
        marketingCloudServerUrl = config.marketingCloudServerUrl,
        notificationEnabled = config.notificationEnabled,
        useDsp = config.useDsp,
        imageHeroFootball = appDesign?.imageHeroFootball?.imageToModel() ?: Image(
            id = "", identifierProcessed = "", alt = "", url = "", thumbnail = Thumbnails("", "")
        ),
        accessibilityHeroFootball = appDesign?.accessibilityHeroFootball ?: "",
        overlayHeroFootball = appDesign?.overlayHeroFootball ?: false,
        firebaseNotificationEnabled = config.firebaseNotificationEnabled,
        useQuaviLor = config.useQuaviLor,
        loginType = config.loginType,
        clubIdDranoLin = config.clubIdDranoLin,
        clubUrlEnvironmentDranoLin = config.clubUrlEnvironmentDranoLin,
        tenantIdDranoLin = config.tenantIdDranoLin,
        tenantKeyDranoLin = config.tenantKeyDranoLin,
        tenantSecretDranoLin = config.tenantSecretDranoLin,
        reactionsConfig = appReactions?.let {
            // When appReactions is present but has no fields set, this produces status false, an
            // empty content list and an exclusive part with status false and an empty title and
            // subtitle. That is exactly the fallback ReactionsConfig used when the whole section
            // is missing. The exclusive part and its message are always built, even when they are
            // null in the DTO.
            ReactionsConfig(
                status = it.status ?: false,
                content = it.content ?: emptyList(),
                exclusive = it.exclusive.let { appExclusive ->
                    AppReactionsExclusive(
                        status = appExclusive?.status ?: false,
                        message = appExclusive?.message.let { message ->
                            MessageReactions(
                                message?.title ?: "",
                                message?.subtitle ?: ""
                            )
                        }
                    )
                }
            )
        } ?: ReactionsConfig(
            false,
            emptyList(),
            AppReactionsExclusive(false, MessageReactions("", ""))
        ),
        sponsorsConfig = appNavigation.sponsors.let { sponsors ->
            SponsorsConfig(
                active = sponsors?.active ?: false,
                align = sponsors?.align ?: "",
                collection = sponsors?.collection?.map { collection ->
                    SponsorsConfigCollection(
                        category = collection.category ?: "",
                        collection = collection.collection ?: emptyList()
                    )
                } ?: emptyList(),
                format = appNavigation.sponsors?.format ?: "generic",
                showCategories = appNavigation.sponsors?.showCategories ?: false,
                showDividers = appNavigation.sponsors?.showDividers ?: false
            )
        },
        useOneTrust = config.useOneTrust,
        oneTrustAppId = config.oneTrustAppId,

        clientId = config.clientId,
        redirectUrl = config.redirectUrl,
        activeWSC = config.activeWSC,

        logSystemVisibleVersion = config.logSystemVisibleVersion,
        ralriVelConfig = ralriVelConfig?.toRalriVelConfig()
            ?: RalriVelConfig("", ""),
        androidMockPageType = config.androidMockPageType,
        androidMockPageValue = config.androidMockPageValue,
        androidMockPageVersion = config.androidMockPageVersion,
        unitsCurrency = units?.currency ?: "EUR",
        ticketing = ticketing?.toTicketingConfig() ?: TicketingConfig("")
    )
}

/**
 * Absent texts become empty strings. This matches the RalriVelConfig("", "") used when the
 * whole ralriVelConfig section is missing.
 */
fun RalriVelConfigDto.toRalriVelConfig(): RalriVelConfig {
    // mergeRemoteConfig calls this only when the ralriVelConfig section is present. A section
    // whose two texts are both null gives the same RalriVelConfig as a missing section.
    return RalriVelConfig(
        ticketNumberInfoText = this.ticketNumberInfoText ?: "",
        ticketPinInfoText = this.ticketPinInfoText ?: ""
    )
}

/**
 * A null title becomes "". That matches the TicketingConfig("") that mergeRemoteConfig uses when
 * the ticketing section is missing, so a missing section and a missing title produce the same
 * value.
 */
fun TicketingConfigDto.toTicketingConfig(): TicketingConfig {
    return TicketingConfig(
        title = this.title ?: ""
    )
}
