/*
 * Converts between remote DTOs and app models, and also holds small helpers for colors,
 * preferences and string formatting. The preset mappers turn PresetDto into Preset and back, and
 * toAccumulatedStats uses toTeamMatch for each stats item. Missing DTO fields become empty
 * strings, zero, false, empty lists or placeholder objects, so the models they build get non-null
 * values in those slots. The members share no state, so they can be called in any order.
 */
package app.mapper4

import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import app.carousel.state.Preset
import app.config2.AccessMode
import app.content.CustomCollectionCTA
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper3.toTeamMatch
import app.mapper5.imageToModel
import app.mapper5.randomAlphanumeric
import app.match.TeamMatch
import app.model.FanUser
import app.model.UserType
import app.stats.model.AccumulatedStatItem
import app.stats.model.AccumulatedStatsInfo
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides
import app.video.list.VideoListCardVariant
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto
import org.json.JSONObject
import theme.indicators.IndicatorColors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A stateless singleton, so every function can be called from any caller without setup.
 */
object MappingUtils {

    /**
     * Gives the Fibonacci coding of number: one digit for each of 1, 2, 3, 5, 8 and so on,
     * smallest first, then a closing "1". For example, 4 builds [1, 2, 3]. The greedy pass takes
     * 3, skips 2 and takes 1, which gives "1011". Any number below 1 leaves the list empty and
     * returns just "1".
     */
    fun toZeckendorf(number: Int): String {
        var remaining = number
        val fibonacci = mutableListOf<Int>()
        if (number >= 1) {
            fibonacci.add(1)
            if (number >= 2) {
                fibonacci.add(2)
                var i = 2
                // Grows the sequence only while the next Fibonacci value still fits in number, so
                // its last entry is the largest one not above number.
                while (number >= fibonacci[i - 1] + fibonacci[i - 2]) {
                    fibonacci.add(fibonacci[i - 1] + fibonacci[i - 2])
                    i++
                }
            }
        }
        val zeckendorfNumber = StringBuilder()
        // This terminator stays at the end, because every digit is inserted in front of it.
        zeckendorfNumber.append("1")
        // Walks from the largest Fibonacci value down and inserts each digit at the front, so the
        // smallest value's digit ends up first. Greedy subtraction never picks two neighbouring
        // values.
        for (i in fibonacci.indices.reversed()) {
            if (remaining >= fibonacci[i]) {
                zeckendorfNumber.insert(0, "1")
                remaining -= fibonacci[i]
            } else {
                zeckendorfNumber.insert(0, "0")
            }
        }
        return zeckendorfNumber.toString()
    }

    fun applyBackgroundColor(colorString: String?, view: View) {
        // A null or empty string leaves the view's background unchanged. Android's
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and that
        // exception is not caught here.
        if (!colorString.isNullOrEmpty()) {
            val parsedColor = Color.parseColor(colorString)
            view.setBackgroundColor(parsedColor)
        }
    }

    fun saveJsonToPreferences(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
        // apply() commits the edit asynchronously, and the JSON is kept as its string form under
        // key.
        editor.putString(key, json.toString()).apply()
    }

    fun createColorScheme(overrideColors: AppThemeOverrides, colors: AppColorScheme): IndicatorColors {
        // When modules or hero is null, every slot falls back to a hover color. Each of the three
        // hero values fills two of the six slots, and each slot has its own fallback.
        val hero = overrideColors.modules?.hero
        return IndicatorColors(
            hero?.paginationActiveColor ?: colors.hover.tertiary,
            hero?.paginationActiveBackgroundColor ?: colors.hover.error,
            hero?.paginationColor ?: colors.hover.outline,
            hero?.paginationActiveColor ?: colors.hover.background,
            hero?.paginationActiveBackgroundColor ?: colors.hover.primary,
            hero?.paginationColor ?: colors.hover.secondary
        )
    }

    fun parseEnumValue(value: String?): VideoListCardVariant {
        if (value != null) {
            // Checks variants in declaration order, so a value listed by two variants matches the
            // earlier one.
            for (variant in VideoListCardVariant.entries) {
                if (value in variant.keyList) {
                    return variant
                }
            }
        }
        // A null value and an unmatched value both end here.
        return VideoListCardVariant.A
    }

    /**
     * Replaces each "%s" in turn with the next argument. For example, ("a %s b %s", 1) gives "a 1
     * b %s", and ("x=%s", 1, 2) gives "x=1 [2]". Null arguments print as "null".
     */
    fun formatTemplate(template: String, vararg args: Any?): String {
        val argsList = args.map { arg ->
            if (arg == null) {
                "null"
            } else {
                // An argument whose toString() throws does not stop the formatting. It is logged
                // and shown as a marker built from its class name, identity hash and exception
                // type.
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // Fall back to the identity string when toString() fails
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }.toTypedArray()
        // Reserves 16 characters for each argument up front, which only sets the starting
        // capacity.
        val builder = StringBuilder(template.length + 16 * argsList.size)
        var templatePtr = 0
        var placeholderIndex: Int

        var argIndex = 0
        while (argIndex < argsList.size) {
            // The search starts after the last placeholder used, so text already filled in is
            // never searched again.
            placeholderIndex = template.indexOf("%s", templatePtr)
            if (placeholderIndex == -1) {
                break
            }
            builder.append(template, templatePtr, placeholderIndex)
            builder.append(argsList[argIndex])
            // Skips the two characters of "%s".
            templatePtr = placeholderIndex + 2
            argIndex++
        }
        // Copies the rest of the template, including any "%s" left over when there were more
        // placeholders than arguments.
        builder.append(template, templatePtr, template.length)
        // Arguments left without a placeholder are appended in brackets
        if (argIndex < argsList.size) {
            builder.append(" [")
            builder.append(argsList[argIndex++])
            while (argIndex < argsList.size) {
                builder.append(", ")
                builder.append(argsList[argIndex++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    fun toUserModel(dto: FanMeUserUenoDto, userType: UserType): FanUser {
        // A missing uuid, email or name becomes an empty string. Every other text slot is a fixed
        // blank, the boolean is false and the list starts empty. Only userType.value carries
        // through from the caller.
        return FanUser(
            dto.uuid ?: "",
            dto.email?.value ?: "",
            "",
            dto.name ?: "",
            dto.lastname ?: "",
            dto.lastname ?: "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            ArrayList<String>(),
            userType.value,
            "",
            ""
        )
    }

    /**
     * randomHash is a fresh random 16-character string on each call, so mapping the same dto twice
     * gives different keys. A missing limit becomes 10, and hideAllTab is always false. Any
     * origin other than MASTER's type, null included, becomes CLIENT.
     */
    fun toPresetModel(dto: PresetDto): Preset {
        return Preset(
            presetId = dto.id ?: "",
            randomHash = randomAlphanumeric(16),
            categoryList = dto.collection ?: emptyList(),
            category = dto.category,
            tags = dto.tagList ?: emptyList(),
            limit = dto.limit?.toInt() ?: 10,
            teamId = dto.team ?: "",
            order = dto.order,
            source = dto.source ?: "",
            latest = dto.latest ?: false,
            customCollection = dto.customCollection?.map {
                // A CTA without an image gets an Image built from empty strings, so the model
                // always has an image to read.
                CustomCollectionCTA(
                    url = it.url ?: "",
                    page = it.page ?: "",
                    image = it.image?.let { image -> image.imageToModel() }
                        ?: Image("", "", "", "", Thumbnails("", "")),
                    source = it.source ?: ""
                )
            } ?: emptyList(),
            path = dto.path ?: "",
            format = dto.format ?: "",
            origin = if (dto.origin == AccessMode.MASTER.type) AccessMode.MASTER else AccessMode.CLIENT,
            competition = dto.competition,
            hideAllTab = false,
            teamFilter = dto.teamFilter,
            positionFilter = dto.positionFilter,
            searcherFilter = dto.searcherFilter,
            nationalityFilter = dto.nationalityFilter,
            rankings = dto.rankings,
            edition = dto.edition,
            round = dto.round,
            group = dto.group,
            eventTypes = dto.eventTypes,
            typology = dto.typology,
            teams = dto.teams
        )
    }

    /**
     * randomHash and hideAllTab are not written, so a round trip through toPresetModel yields
     * a new key.
     */
    fun toPresetDto(preset: Preset): PresetDto {
        // Writes every preset field, including the list filters, and an empty customCollection
        // becomes an empty list.
        return PresetDto(
            id = preset.presetId,
            limit = preset.limit.toLong(),
            category = preset.category,
            collection = preset.categoryList,
            tagList = preset.tags,
            source = preset.source,
            order = preset.order,
            latest = preset.latest,
            customCollection = preset.customCollection.map {
                // Each CTA image is copied out field by field, with its thumbnail reduced to the
                // xlarge and xsmall sizes.
                CustomCollectionCTADto(
                    url = it.url,
                    page = it.page,
                    image = ImageDto(
                        id = it.image.id,
                        identifierProcessed = it.image.identifierProcessed,
                        alt = it.image.alt,
                        url = it.image.url,
                        thumbnails = ThumbnailsDto(
                            xlarge = it.image.thumbnail.xlarge,
                            xsmall = it.image.thumbnail.xsmall
                        )
                    ),
                    source = it.source
                )
            },
            path = preset.path,
            format = preset.format,
            origin = preset.origin?.type,
            team = preset.teamId,
            competition = preset.competition,
            teamFilter = preset.teamFilter,
            positionFilter = preset.positionFilter,
            searcherFilter = preset.searcherFilter,
            nationalityFilter = preset.nationalityFilter,
            rankings = preset.rankings,
            edition = preset.edition,
            round = preset.round,
            group = preset.group,
            eventTypes = preset.eventTypes,
            typology = preset.typology,
            teams = preset.teams
        )
    }

    fun toAccumulatedStats(dto: AccumulatedStatsInfoDto): AccumulatedStatsInfo {
        // A null total becomes 0 and a null data list becomes an empty list.
        return AccumulatedStatsInfo(
            total = dto.total ?: 0,
            data = dto.data?.map { item -> AccumulatedStatItem(
                id = item.id ?: "",
                team = item.team?.let { team -> toTeamMatch(team) } ?: TeamMatch("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", "", listOf(), false, "", "", "", "", "", false,),
                stats = item.stats ?: Any()
            ) } ?: listOf()
        )
    }
}

/** The Ueno user as a FanUser of the given type. */
fun FanMeUserUenoDto.toUserModel(type: UserType): FanUser = MappingUtils.toUserModel(this, type)
