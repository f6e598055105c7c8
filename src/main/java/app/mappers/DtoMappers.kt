/*
 * Converts remote DTOs for onboarding, page layout, shop, sponsors, teams and videos into app
 * models, replacing absent values with empty strings, empty lists, false or placeholder objects.
 * Several mappers build on others: toWelcome maps its teams through toTeam and its interests
 * through buildInterests, and toPageConfigInfo maps each entry through toPageConfig, which finds
 * tab and filter presets through findPresetModule. It also joins address parts into one line and
 * provides precondition checks that throw standard exceptions with formatted messages, with
 * badPositionIndex supplying the messages for both position checks. The object keeps no state, so
 * its functions can be called in any order.
 */
package app.mappers

import android.content.Context
import app.carousel.cache.toGrids
import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import app.carousel.state.PageConfigInfo
import app.football.model.Category
import app.football.model.Image
import app.football.model.PlayerInfo
import app.football.model.Sponsor
import app.football.model.Thumbnails
import app.football.model.Video
import app.football.model.VideoProvider
import app.mapper5.imageToModel
import app.mapper5.thumbnailsToModel
import app.mapper.DtoMappers.toCategory
import app.mapper.toMetadataCollection
import app.mapper4.MappingUtils
import app.mapping2.formatIsoDateTime
import app.mapping2.ContentBlockMapper
import app.mapping2.StadiumMapper
import app.mapping8.formatCurrency
import app.model.Interest
import app.model.InterestType
import app.model.Welcome
import app.model2.GenderCommon
import app.model2.TeamCommon
import app.stadium.model.Venue
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.page.GridDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import fenlavel.model.FenlaVel
import gallerycard.GalleryListCardVariant
import com.google.common.base.Strings.lenientFormat
import model2.ItemList
import model2.LanguageItem

/**
 * Holds only functions, so every call depends solely on its arguments and receiver.
 */
object DtoMappers {

    /**
     * A team whose toTeam call throws is dropped instead of failing the whole welcome, and a null
     * team list becomes an empty list.
     */
    fun WelcomeDto.toWelcome(context: Context): Welcome = Welcome(
        id = id,
        title = title,
        subtitle = subtitle,
        description = description,
        benefits = benefits,
        teams = teams?.mapNotNull { runCatching { it.toTeam() }.getOrNull() } ?: listOf(),
        interestList = buildInterests(context),
    )

    /**
     * Only an explicit false for interests yields an empty list; null or true falls through to the
     * per-flag checks. Each flag must be exactly true to add its entry, so null counts as off, and
     * entries always start unselected in the fixed order news, videos, galleries, matches, stats,
     * club.
     */
    fun WelcomeDto.buildInterests(context: Context): ArrayList<Interest> = if (interests == false) {
        arrayListOf()
    } else {
        arrayListOf<Interest>().apply {
            if (news == true) {
                add(
                    Interest(
                        context.getString(R.string.news_interest), false, InterestType.NEWS
                    )
                )
            }
            if (videos == true) {
                add(
                    Interest(
                        context.getString(R.string.videos_interest), false, InterestType.VIDEOS
                    )
                )
            }
            if (galleries == true) {
                add(
                    Interest(
                        context.getString(R.string.galleries_interest), false, InterestType.GALLERIES
                    )
                )
            }
            if (matches == true) {
                add(
                    Interest(
                        context.getString(R.string.matches_interest), false, InterestType.MATCHES
                    )
                )
            }
            if (stats == true) {
                add(
                    Interest(
                        context.getString(R.string.stats_interest), false, InterestType.STATS
                    )
                )
            }
            if (club == true) {
                add(
                    Interest(
                        context.getString(R.string.club_interest), false, InterestType.CLUB
                    )
                )
            }
        }

    }

    /**
     * Sets every PageConfig field explicitly to a blank value, with an EMPTY layout and public
     * access control whose texts are empty and which does not stay active after expiry.
     */
    fun EmptyPageConfig() = PageConfig(
        id = "",
        name = "",
        branding = "",
        exclusiveContent = false,
        type = LayoutType.EMPTY,
        subType = "",
        grids = emptyList(),
        tabsConfig = null,
        filters = null,
        showRrSs = false,
        hideTitle = false,
        accessControl = AccessControl(
            status = AccessControlStatus.PUBLIC,
            accessControlTitle = "",
            accessControlSubtitle = "",
            accessControlExpirationDate = "",
            accessControlActiveAfterExpired = false,
            accessControlExpirationMessage = ""
        ),
        metadataCollections = emptyList(),
        url = ""
    )

    /**
     * Same blank values as EmptyPageConfig, except that the caller chooses the layout type and the
     * subtype, which may be null.
     */
    fun createPageConfig(pageType: LayoutType, pageSubType: String?) = PageConfig(
        id = "",
        name = "",
        branding = "",
        exclusiveContent = false,
        type = pageType,
        subType = pageSubType,
        grids = emptyList(),
        tabsConfig = null,
        filters = null,
        showRrSs = false,
        hideTitle = false,
        accessControl = AccessControl(
            status = AccessControlStatus.PUBLIC,
            accessControlTitle = "",
            accessControlSubtitle = "",
            accessControlExpirationDate = "",
            accessControlActiveAfterExpired = false,
            accessControlExpirationMessage = ""
        ),
        metadataCollections = emptyList(),
        url = ""
    )

    /**
     * Returns the first variant whose key equals the given string; a null or unmatched string
     * falls back to A.
     */
    fun getVariant(variant: String?): GalleryListCardVariant {
        variant?.let {
            GalleryListCardVariant.values().forEach {
                if (it.key == variant) return it
            }
        }
        return GalleryListCardVariant.A
    }

    /* ----------------------------- PageConfigDto to PageConfig ------------------------------- */
    // First module of the given type per grid; a grid whose match has no preset is skipped.
    private fun List<GridDto>.findPresetModule(type: String): ModuleDto? =
        firstNotNullOfOrNull { grid -> grid.modules?.firstOrNull { it.type == type }?.takeIf { it.preset != null } }

    /**
     * Tab and filter presets come from the first grid holding a matching module that has a preset,
     * and a page without one gets null tabsConfig or filters.
     */
    fun PageConfigDto.toPageConfig(): PageConfig {
        val onlyTabs = grids.findPresetModule("categories_tabs")
        // The preset is converted first, then hideAllTab is taken from the module config, so a
        // module with no config gets null for that flag.
        val widgetTabBar = onlyTabs?.preset?.let(MappingUtils::toPresetModel)?.copy(
            hideAllTab = onlyTabs.config?.hideAllTab
        )

        val presetFilterList =
            grids.findPresetModule("football_competition_players_filters")
                ?.preset
                ?.let(MappingUtils::toPresetModel)

        // Unknown or null page types map to LIST, so the EMPTY layout never comes from this
        // mapping. For example, type "link" gives LINK and keeps url, while any other type sets
        // url to null.
        return PageConfig(
            id = id.orEmpty(),
            name = name.orEmpty(),
            branding = branding.orEmpty(),
            exclusiveContent = exclusiveContent ?: false,
            type = when (type) {
                "list" -> LayoutType.LIST
                "with_modules" -> LayoutType.MODULES
                "football_match" -> LayoutType.FOOTBALL_MATCH
                "locked" -> LayoutType.LOCKED
                "home" -> LayoutType.HOME
                "link" -> LayoutType.LINK
                else -> LayoutType.LIST
            },
            metadataCollections = metadataCollection.map { it.toMetadataCollection() },
            subType = subtype.orEmpty(),
            grids = grids.toGrids(),
            tabsConfig = widgetTabBar,
            filters = presetFilterList,
            showRrSs = config?.show_rrss == true,
            hideTitle = config?.hide_title == true,
            accessControl = accessControl?.let {
                // An unknown or null status counts as PUBLIC, and a missing accessControl object
                // yields the same public defaults as the empty page builders.
                AccessControl(
                    status = when (it.status) {
                        "public" -> AccessControlStatus.PUBLIC
                        "restricted" -> AccessControlStatus.RESTRICTED
                        else -> AccessControlStatus.PUBLIC
                    },
                    accessControlTitle = it.accessControlTitle.orEmpty(),
                    accessControlSubtitle = it.accessControlSubtitle.orEmpty(),
                    accessControlExpirationDate = it.accessControlExpirationDate.orEmpty(),
                    accessControlActiveAfterExpired = it.accessControlActiveAfterExpired == true,
                    accessControlExpirationMessage = it.accessControlExpirationMessage.orEmpty()
                )
            } ?: AccessControl(
                status = AccessControlStatus.PUBLIC,
                accessControlTitle = "",
                accessControlSubtitle = "",
                accessControlExpirationDate = "",
                accessControlActiveAfterExpired = false,
                accessControlExpirationMessage = ""
            ),
            url = if (type == "link") url else null
        )
    }

    // A page with no content: EMPTY layout, blank fields and public access.
    fun emptyPageConfig(): PageConfig =
        PageConfig(
            id = "",
            name = "",
            branding = "",
            type = LayoutType.EMPTY,
            grids = emptyList(),
            hideTitle = false,
            accessControl = AccessControl(
                status = AccessControlStatus.PUBLIC,
                accessControlTitle = "",
                accessControlSubtitle = "",
                accessControlExpirationDate = "",
                accessControlActiveAfterExpired = false,
                accessControlExpirationMessage = ""
            ),
            metadataCollections = emptyList()
        )

    /**
     * A missing total becomes 0 and missing data an empty list; total is copied as sent and is not
     * recomputed from the size of data.
     */
    fun PageConfigInfoDto.toPageConfigInfo() =
        PageConfigInfo(
            total = total ?: 0,
            data = data?.map { it.toPageConfig() } ?: emptyList()
        )

    /**
     * Each shop item becomes a LanguageItem, with a blank Image when the item has no image. A
     * price or old price is formatted with the given currency, language and ISO code, and becomes
     * an empty string when absent.
     */
    fun ShopDtoList.toShopList(isoCode: String, language: String, currency: String) =
        ItemList(
            data?.map {
                LanguageItem(
                    id = it.id.orEmpty(),
                    code = it.name.orEmpty(),
                    name = it.url.orEmpty(),
                    config = it.image?.imageToModel() ?: Image(
                        "",
                        "",
                        "",
                        "",
                        Thumbnails("", "")
                    ),
                    iconUrl = it.price?.toDouble()?.let { price -> formatCurrency(price, currency, language, isoCode) }.orEmpty(),
                    imageUrl = it.oldPrice?.toDouble()?.let { price -> formatCurrency(price, currency, language, isoCode) }.orEmpty()
                )
            } ?: emptyList()
        )

    /**
     * The sponsor payload carries no country lists, so both stay empty.
     */
    fun toSponsor(dto: SponsorDto) = Sponsor(
        id = dto.id,
        name = dto.name,
        url = dto.url,
        image = dto.image?.imageToModel(),
        includedCountries = emptyList(),
        excludedCountries = emptyList()
    )

    /**
     * Fills every absent text with an empty string and every absent object with a placeholder made
     * of empty strings, so later code can read the team without null checks. The exceptions are
     * shieldUrl, teamMaster and mainTeam, which are copied as they are; the foundation date is
     * reformatted from its ISO form.
     */
    fun TeamDto.toTeam() = TeamCommon(
        id = id.orEmpty(),
        name = name.orEmpty(),
        shortName = shortName.orEmpty(),
        displayName = displayName.orEmpty(),
        nickname = nickname.orEmpty(),
        street = street.orEmpty(),
        postalCode = postalCode.orEmpty(),
        venue = venue?.let(StadiumMapper::mapVenue) ?: Venue("", "", ""),
        foundationDate = foundationDate?.formatIsoDateTime() ?: "",
        shield = shield.orEmpty(),
        slug = slug.orEmpty(),
        shieldUrl = shieldUrl,
        image = image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
        teamMaster = teamMaster,
        mainTeam = mainTeam,
        gender = gender?.let {
            // Gender parts default to empty strings one by one, and a missing gender becomes a
            // GenderCommon of three empty strings.
            GenderCommon(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                type = it.type.orEmpty()
            )
        } ?: GenderCommon("", "", ""),
        headerImage = headerImage?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
        streakGame = streakGame ?: emptyList(),
        webPageUrl = webPageUrl.orEmpty(),
        facebookUrl = facebookUrl.orEmpty(),
        twitterUrl = twitterUrl.orEmpty(),
        instagramUrl = instagramUrl.orEmpty(),
        venueAreaId = venueAreaId.orEmpty(),
        venueName = venueName.orEmpty(),
        colorAccent = colorAccent.orEmpty(),
        ownTeam = ownTeam == true,
        isClickable = isClickable == true,
        wscTags = wscTags ?: emptyList()
    )

    /**
     * Player info exists only when both source and code are present; otherwise playerInfo is null
     * and the video has nothing to play.
     */
    fun VideoDto.toVideo(): Video {
        val videoSource = source
        val videoCode = code
        val playerInfo = if (videoSource != null && videoCode != null) {
            PlayerInfo(
                videoUrl = when (videoSource) {
                    "vimeo" -> "https://player.vimeo.com/video/$videoCode"
                    "youtube" -> "https://www.youtube.com/embed/$videoCode"
                    else -> ""
                },
                videoCode = videoCode,
                videoType = when (videoSource) {
                    "vimeo" -> VideoProvider.VIMEO
                    "youtube" -> VideoProvider.YOUTUBE
                    else -> VideoProvider.OTHER
                },
                isStreaming = isStreaming == true
            )
        } else null
        // publishedAt is the formatted date, while filterDate keeps the raw string, which later
        // date filtering can use. Sponsors are always null here.
        return Video(
            id = id.orEmpty(),
            title = title.orEmpty(),
            exclusiveContent = exclusiveContent == true,
            excerpt = excerpt.orEmpty(),
            thumbnails = thumbnails?.thumbnailsToModel() ?: Thumbnails(),
            slug = slug.orEmpty(),
            playerInfo = playerInfo,
            image = image?.imageToModel(),
            mainCategory = categoryDto?.toCategory() ?: Category("", "", ""),
            publishedAt = publishedAt?.formatIsoDateTime().orEmpty(),
            filterDate = publishedAt.orEmpty(),
            contentBlockList = contentBlocks?.let(ContentBlockMapper::toContentBlocks) ?: emptyList(),
            webUrl = webUrl.orEmpty(),
            campaign = campaign,
            sponsors = null,
        )
    }

    // Appends a non-empty item to the address, separated by a comma.
    fun appendAddressItem(completeAddress: String, item: String): String {
        // Works on a local copy and returns the result; the input string is not modified.
        var address = completeAddress
        // Empty items are skipped entirely, so no doubled or leading separators appear.
        if (item.isNotEmpty()) {
            if (address.isNotEmpty()) {
                address += ", "
            }
            address += item
        }
        return address
    }

    /**
     * Joins address, postal code, city, province and country in that order, dropping empty parts.
     * For example, address "Main 1", postal code "", city "Town", and empty province and country
     * give "Main 1, Town".
     */
    fun buildCompleteAddress(directory: FenlaVel): String =
        appendAddressItem(
            appendAddressItem(
                appendAddressItem(
                    appendAddressItem(
                        appendAddressItem("", directory.address),
                        directory.postalCode
                    ),
                    directory.city
                ),
                directory.province
            ),
            directory.country
        )

    /**
     * Builds the message for a position index already known to be out of range. A negative index
     * is reported first; otherwise the index must exceed size, unless size itself is negative,
     * which throws instead of returning.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index)
        }
        // This check comes after the negative-index case, so a negative index with a negative size
        // still returns a message instead of throwing.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * Throws IllegalArgumentException with the given message when the condition is false, and does
     * nothing otherwise.
     */
    fun checkArgument(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * The value is put into the template by lenientFormat, so a template without a %s placeholder
     * still gets the value appended instead of failing.
     */
    fun checkArgumentWithValue(expression: Boolean, errorMessageTemplate: String, value: Long) {
        if (!expression) {
            throw IllegalArgumentException(lenientFormat(errorMessageTemplate, value))
        }
    }

    /**
     * Valid element indexes run from 0 to size - 1, so for size 3, index 3 fails here even though
     * checkPositionIndex accepts it.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        // Reached only when out of range: a non-negative index means index >= size, and a negative
        // size is reported as an argument error before any index message is built.
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Zero is accepted; only values below 0 throw, and the message shows both the name and the
     * value.
     */
    fun checkNonNegative(value: Long, name: String) {
        if (value < 0L) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    /**
     * Throws NullPointerException instead of IllegalArgumentException, so callers can tell a
     * missing reference from a bad value.
     */
    fun checkNotNullReference(reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    /**
     * A position may equal size, for example the end of a list, so valid positions run from 0 to
     * size inclusive.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    /**
     * Requires 0 <= start <= end <= size; an empty range with start equal to end is valid.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }
    }

    /**
     * Like checkArgument, but throws IllegalStateException, which reports a wrong object state
     * rather than a bad argument.
     */
    fun checkState(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }
}

