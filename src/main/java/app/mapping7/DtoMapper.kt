/*
 * Converts remote DTOs for players, teams, magazines, videos and navigation config into app
 * models, replacing missing fields with empty strings, zeros, false or placeholder objects instead
 * of failing. It also holds colour helpers (the sRGB transfer curve, ARGB interpolation in linear
 * light and a match-card palette built from the theme), plus formatters for numbers, percentages
 * and JSON. The object holds no fields of its own. Navigation mapping is mutually recursive:
 * toNavBarItem maps an item's children through mapNavBarConfigs, which calls toNavBarItem again
 * for each child.
 */
package app.mapping7

import app.data.magazines.MagazineEntry
import app.data.magazines.MagazineList
import app.football.model.Image
import app.football.model.Video
import app.football.model.Thumbnails
import app.football.players.Team
import app.mapper5.imageToModel
import app.mapper3.mapPlayer
import app.mapper3.mapTeam
import app.mapping5.toCompetition
import app.mappers.DtoMappers
import app.carousel.matches.Competition
import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.Content
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import app.stats4.StatsCompetition
import up.ModuleStyleDetailMatch
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides
import app.util.DateFormats
import player.DetailPlayer
import player.Gender
import player.Nationality
import player.PreferredFoot
import role.Role
import navigation2.NavBarItem

import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto

import org.json.JSONArray
import org.json.JSONObject

import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.pow

object DtoMapper {

    /**
     * Applies the standard sRGB decoding curve to one channel in 0..1, using a linear segment near
     * black and a 2.4 power above it. For example, 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214, and 0.04
     * gives 0.04 / 12.92 ≈ 0.0031.
     */
    fun srgbToLinear(component: Float): Float {
        return if (component <= 0.04045f) component / 12.92f else ((component + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
    }

    /**
     * Reverses srgbToLinear for one channel in 0..1, with a linear segment below the threshold and
     * a power of about 1/2.4 above it. Results can differ from the original input by float
     * rounding, so a round trip may not return the exact starting value.
     */
    fun linearToSrgb(component: Float): Float {
        return if (component <= 0.0031308f) component * 12.92f else (component.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    /**
     * Fills ModuleStyleDetailMatch positionally, so the argument order must match its constructor
     * exactly. When defaultTint is non-null, it replaces only the slots written with the elvis,
     * which are body, subtitle and divider colours. Chip, footer, accent, elevation and motion
     * colours always come from the scheme.
     */
    fun buildColorPalette(defaultTint: androidx.compose.ui.graphics.Color?, overrideColors: AppThemeOverrides, colors: AppColorScheme): ModuleStyleDetailMatch {
        // The two direct-match colours prefer the theme override's card settings. When either the
        // cards or the match override is null, they fall back to the scheme's focus colours.
        val directTextIconColor = overrideColors.cards?.match?.directTextIconColor ?: colors.focus.heavy
        val directMatchBackgroundColor = overrideColors.cards?.match?.directMatchBackgroundColor ?: colors.focus.light
        val shadow = colors.shadow
        return ModuleStyleDetailMatch(defaultTint ?: colors.onBackground.body, defaultTint ?: colors.onBackground.body, colors.error.chipText, colors.tertiary.title, colors.error.chipText, defaultTint ?: colors.tertiary.subtitle, colors.error.chipText, shadow.footerText, colors.tertiary.background, colors.error.chipBackground, defaultTint ?: colors.onBackground.body, colors.error.chipText, colors.tertiary.accent, colors.tertiary.accent, shadow.footerBackground, colors.onBackground.body, directTextIconColor, directMatchBackgroundColor, shadow.footerBackground, shadow.footerText, shadow.footerIcon, shadow.footerText, defaultTint ?: colors.onBackground.body, defaultTint ?: colors.onBackground.body, colors.elevation.primaryText, colors.onError.barContainer, colors.motion.on, colors.elevation.disabledText, colors.onError.barContent, colors.motion.off, defaultTint ?: colors.onBackground.body, defaultTint ?: colors.onBackground.body, defaultTint ?: colors.onBackground.body, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.tertiary.subtitle, shadow.footerText, colors.onBackground.accent, shadow.footerBackground, shadow.footerText, shadow.footerBackground, defaultTint ?: colors.onBackground.divider, defaultTint ?: colors.onBackground.body, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.tertiary.subtitle, defaultTint ?: colors.onBackground.body, androidx.compose.ui.graphics.Color(4279440662L).copy(alpha = 0.8f))
    }

    /**
     * Returns early when both colors are equal, so no rounding drift comes from the sRGB round
     * trip. Channels are unpacked from ARGB ints: alpha is bits 24–31, red 16–23, green 8–15 and
     * blue 0–7. For example, 0x80FF0000 gives alpha 128/255 ≈ 0.502 and red 1.0. RGB is converted
     * to linear light before it goes through ColorChannel.lerp and back to sRGB afterwards. Alpha is passed
     * through unconverted.
     */
    fun interpolateColor(progress: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) {
            return startColor
        }
        // The mask after each shift matters because shr on Int keeps the sign. For 0x80FF0000, shr
        // 24 yields 0xFFFFFF80, and masking with 255 leaves 128.
        val startAlpha: Float = (startColor shr 24 and 255) / 255.0f
        val startRed: Float = srgbToLinear(((startColor shr 16) and 255) / 255.0f)
        val startGreen: Float = srgbToLinear((startColor shr 8 and 255) / 255.0f)
        val startBlue: Float = srgbToLinear(((startColor and 255) / 255.0f).toFloat())
        val endRed: Float = srgbToLinear(((endColor shr 16) and 255) / 255.0f)
        val currentGreen: Float = srgbToLinear((endColor shr 8 and 255) / 255.0f)
        val currentBlue: Float = srgbToLinear((endColor and 255) / 255.0f)
        // Alpha is interpolated as a plain 0..1 fraction, while the three colour channels below
        // use their linearised values.
        val alpha: Float = ColorChannel.lerp((endColor shr 24 and 255) / 255.0f, startAlpha, progress, startAlpha)
        val red: Float = ColorChannel.lerp(endRed, startRed, progress, startRed)
        val green: Float = ColorChannel.lerp(currentGreen, startGreen, progress, startGreen)
        val blue: Float = ColorChannel.lerp(currentBlue, startBlue, progress, startBlue)
        // Each channel is converted back to sRGB, scaled to 0..255 and rounded before being
        // shifted into its byte. When every rounded value stays within 0..255, the bytes do not
        // overlap, so the order of the ORs does not affect the result.
        return (Math.round(linearToSrgb(red) * 255.0f) shl 16) or (Math.round(alpha * 255.0f) shl 24) or (Math.round(linearToSrgb(green) * 255.0f) shl 8) or Math.round(linearToSrgb(blue) * 255.0f)
    }

    /**
     * Builds a JSONPath-style string starting at "$". For types [3, 1], names ["items", null] and
     * indices [0, 2], it yields "$.items[2]". The first step adds ".items" and the second adds
     * "[2]". Segment types outside 1..5 add nothing, and a named segment with a null name adds a
     * lone ".". All three arrays must hold at least pathLength entries, or indexing throws.
     */
    fun buildJsonPath(pathLength: Int, segmentTypes: IntArray, fieldNames: Array<String?>, arrayIndices: IntArray): String {
        val builder = StringBuilder("$")
        for (i in 0 until pathLength) {
            val segmentType = segmentTypes[i]
            // Types 1 and 2 are array segments, types 3 to 5 are named segments.
            if (segmentType == 1 || segmentType == 2) {
                builder.append('[')
                builder.append(arrayIndices[i])
                builder.append(']')
            } else if (segmentType == 3 || segmentType == 4 || segmentType == 5) {
                builder.append('.')
                val fieldName = fieldNames[i]
                if (fieldName != null) {
                    builder.append(fieldName)
                }
            }
        }
        return builder.toString()
    }

    /**
     * Recurses into nested maps, assuming their keys are strings, because the cast is unchecked.
     * Collections and arrays are handed to JSONArray as they are, so dates inside them do not get
     * the ISO formatting applied here. Under org.json, putting a null value removes the key, so
     * null entries do not appear in the result.
     */
    fun toJsonObject(value: Map<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        for ((key, v) in value) {
            val jsonValue = when (v) {
                is Map<*, *> -> toJsonObject(v as Map<String, Any?>)
                is Collection<*> -> JSONArray(v)
                is Array<*> -> JSONArray(v as Array<Any?>)
                is Date -> {
                    // The shared ISO formatter's time zone is set to UTC right before formatting,
                    // so Date values always come out in UTC.
                    val dateFormat: DateFormat = DateFormats.formatIso8601
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    dateFormat.format(v)
                }
                is ZonedDateTime -> v.format(DateTimeFormatter.ISO_INSTANT)
                is LocalDateTime -> v.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
                is LocalDate -> v.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
                is LocalTime -> v.toString()
                is Instant -> v.toString()
                else -> v
            }
            // A LocalDateTime is read as UTC wall time, and a LocalDate becomes midnight UTC of
            // that day. Both therefore print through ISO_INSTANT with a trailing Z, as a
            // ZonedDateTime does.
            jsonObject.put(key, jsonValue)
        }
        return jsonObject
    }

    /**
     * A null list maps to null, not to an empty list, and toNavBarItem passes that straight on as
     * an item's children. The result keeps the input order, and its capacity is sized to the
     * input.
     */
    fun mapNavBarConfigs(input: List<NavBarConfigDto>?): ArrayList<NavBarItem>? {
        return if (input != null) {
            val arrayList = ArrayList<NavBarItem>(input.size)
            for (configDto in input) {
                arrayList.add(DtoMapper.toNavBarItem(configDto))
            }
            arrayList
        } else {
            null
        }
    }

    /**
     * Never returns partial data because of nulls. Missing nested objects become placeholder
     * models filled with empty strings, missing text becomes "", weight and height become 0, and
     * the two flags become false. The five social and store URLs are passed through and may stay
     * null.
     */
    fun toPlayerDetail(dto: DetailPlayerDto, contentId: String?): DetailPlayer {
        val genderDto = dto.gender
        val genderModel1 = genderDto?.let {
            DtoMapper.toGender(it)
        } ?: Gender("", "", "")
        val nationalityDto = dto.nationality
        val nationality = nationalityDto?.let {
            DtoMapper.toNationality(it)
        } ?: Nationality("", "", "")
        val squads = dto.squads
        // Each squad entry is mapped by mapPlayer in order, and a null squads list gives an empty
        // list.
        val squadListModel = if (squads != null) {
            squads.map { t -> t.mapPlayer() }
        } else {
            emptyList()
        }
        val playerId = dto.id ?: ""
        val playerName = dto.name ?: ""
        val nickname = dto.nickname ?: ""
        val description = dto.description ?: ""
        val slug = dto.slug ?: ""
        val career = dto.career ?: ""
        val debut = dto.debut ?: ""
        val birthDate = dto.birthDate ?: ""
        val birthPlace = dto.birthPlace ?: ""
        val imageDto = dto.image
        val imageModel = imageDto?.let {
            it.imageToModel()
        } ?: Image("", "", "", "", Thumbnails("", ""))
        val weight = dto.weight ?: 0.0f
        val height = dto.height ?: 0.0f
        val preferredFootDto = dto.preferredFoot
        val preferredFootModel = preferredFootDto?.let {
            DtoMapper.toPreferredFoot(it)
        } ?: PreferredFoot("", "")
        val facebookUrl = dto.facebookUrl
        val instagramUrl = dto.instagramUrl
        val twitterUrl = dto.twitterUrl
        val websiteUrl = dto.websiteUrl
        val storeUrl = dto.storeUrl
        val isInternational = dto.international ?: false
        val isCommunity = dto.community ?: false
        val stats = dto.stats
        val statsList = if (stats != null) {
            val listOfStats = ArrayList<StatsCompetition>()
            // Every stats entry, even a null one, produces a StatsCompetition, so the output size
            // always equals the input size. A missing competition becomes an all-empty placeholder
            // Competition, and missing stats become a bare Any().
            for (competition in stats) {
                val competitionId = competition?.id ?: ""
                listOfStats.add(
                    StatsCompetition(
                        competitionId,
                        competition?.competition?.toCompetition() ?: Competition(
                            "",
                            "",
                            "",
                            Image("", "", "", "", Thumbnails("", "")),
                            Gender("", "", ""),
                            "",
                            false,
                            false,
                            "",
                            "",
                            "",
                            false,
                            listOf(""),
                            "",
                            "",
                            false,
                            "",
                            emptyList()
                        ),
                        competition?.stats ?: Any()
                    )
                )
            }
            listOfStats
        } else {
            emptyList()
        }
        // A null tag list yields an empty list even when contentId is set. Otherwise nulls are
        // dropped and contentId is appended last, so ["a", null] with "c" gives ["a", "c"].
        val wscTagsDto = dto.wscTags
        val wscTagsModel = if (wscTagsDto != null) {
            // A null contentId adds no tag.
            wscTagsDto.filterNotNull().plus(listOfNotNull(contentId))
        } else {
            emptyList()
        }
        // DetailPlayer is built positionally, so reordering these arguments would silently swap
        // fields of the same type, such as the many strings.
        return DetailPlayer(
            genderModel1,
            nationality,
            squadListModel,
            playerId,
            playerName,
            nickname,
            description,
            slug,
            career,
            debut,
            birthDate,
            birthPlace,
            imageModel,
            weight,
            height,
            preferredFootModel,
            facebookUrl,
            instagramUrl,
            twitterUrl,
            websiteUrl,
            storeUrl,
            isInternational,
            isCommunity,
            statsList,
            wscTagsModel
        )
    }

    /**
     * Whole values go through the integer formatter and never show a decimal part. Fractional
     * values use a pattern with one optional digit per decimal. With decimals = 1, 1234.56 becomes
     * "1,234.6" when the locale uses a comma for grouping, with halves rounded up. With decimals =
     * 0 the fraction is dropped. Without the thousand separator every value takes the same
     * decimals, with no grouping. Any formatting exception returns "0".
     */
    fun formatNumber(value: Float, useThousandSeparator: Boolean = true, decimals: Int = 1): String {
        val currency = try {
            if (useThousandSeparator) {
                // The whole-number check uses value % 1. For 1234.0 it takes the integer
                // formatter, which gives "1,234" in a locale that groups with commas. The integer
                // formatter uses the default locale, as the pattern branches do.
                if (value % 1 == 0.0f) {
                    NumberFormat.getIntegerInstance().format(value.toDouble())
                } else {
                    // Both pattern branches use "#" for the integer part, so values below 1 print
                    // without a leading zero. With decimals = 1, 0.25 rounds half up to ".3".
                    val pattern = StringBuilder("#,###.")
                    for (i in 0 until decimals) {
                        pattern.append("#")
                    }
                    val decimalFormat = DecimalFormat(pattern.toString(), DecimalFormatSymbols(Locale.getDefault()))
                    decimalFormat.roundingMode = RoundingMode.HALF_UP
                    decimalFormat.isDecimalSeparatorAlwaysShown = false
                    decimalFormat.format(value.toDouble())
                }
            } else {
                // Here the decimals are set by String.repeat. A negative decimals value makes
                // repeat throw, and the catch turns that into "0", while the grouping branch's
                // loop would simply add no digits.
                val decimalFormat = DecimalFormat("#." + "#".repeat(decimals), DecimalFormatSymbols(Locale.getDefault()))
                decimalFormat.roundingMode = RoundingMode.HALF_UP
                decimalFormat.isDecimalSeparatorAlwaysShown = false
                decimalFormat.format(value.toDouble())
            }
        } catch (e: Exception) {
            "0"
        }
        return currency
    }

    /**
     * Missing id, name or type each become "".
     */
    fun toGender(dtoGender: GenderDto): Gender {
        return Gender(dtoGender.id ?: "", dtoGender.name ?: "", dtoGender.type ?: "")
    }

    /**
     * A null data list gives an empty list. Each team goes through mapTeam with a null argument,
     * in input order.
     */
    fun toTeams(dto: TeamDtoList): ArrayList<Team> {
        val arrayList = ArrayList<Team>()
        val data = dto.data
        if (data != null) {
            for (dtoTeam in data) {
                arrayList.add(dtoTeam.mapTeam(null))
            }
        }
        return arrayList
    }

    /**
     * A missing image becomes an Image with empty strings and empty thumbnails, so callers never
     * receive a null image.
     */
    fun toMagazine(dto: MagazineDto): MagazineEntry {
        val title = dto.title ?: ""
        val url = dto.url ?: ""
        val imageDto = dto.image
        val imageModel = if (imageDto != null) {
            imageDto.imageToModel()
        } else {
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            )
        }
        return MagazineEntry(imageModel, title, url)
    }

    /**
     * Total is taken from the DTO and defaults to 0. It is not counted from the list, so it can
     * differ from the number of entries returned.
     */
    fun toMagazines(dto: MagazinesDto): MagazineList {
        val total = dto.total ?: 0
        val listMagazine = dto.data?.let { list ->
            val list1 = ArrayList<MagazineEntry>(list.size)
            for (magazines1 in list) {
                list1.add(DtoMapper.toMagazine(magazines1))
            }
            list1
        } ?: emptyList()
        return MagazineList(total, listMagazine)
    }

    /**
     * Divides by 100 and formats with up to two fraction digits, no grouping and the default
     * locale's separator. No percent sign is added. For example, 50 gives "0.5" and 5 gives
     * "0.05". Any formatting exception returns "".
     */
    fun formatPercent(value: Float): String {
        val percent = value / 100.0
        return try {
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            numberFormat.maximumFractionDigits = 2
            numberFormat.minimumFractionDigits = 0
            numberFormat.isGroupingUsed = false
            numberFormat.format(percent)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Missing id, name or code each become "".
     */
    fun toNationality(dtoNationality: NationalityDto): Nationality {
        return Nationality(dtoNationality.id ?: "", dtoNationality.name ?: "", dtoNationality.code ?: "")
    }

    /**
     * A missing name becomes "-" rather than "". A null element gives a null page config. The
     * element type picks the page. "content" builds a CONTENT page carrying the content id and
     * entity. "link" builds a LINK page with the URL in its last positional slot. Any other type,
     * including null, maps the nested page or falls back to DtoMappers.emptyPageConfig.
     */
    fun toNavBarItem(dto: NavBarConfigDto): NavBarItem {
        val name = dto.name ?: "-"
        val image = dto.icon ?: ""
        return NavBarItem(
            name,
            image,
            dto.element?.let { elementDto ->
                when (elementDto.type) {
                    "content" -> {
                        val contentEntity = elementDto.entity ?: ""
                        val contentValue = elementDto.content?.let { contentDto ->
                            Content(
                                contentDto.id ?: "",
                                contentDto.name ?: "",
                                contentDto.slug ?: ""
                            )
                        } ?: Content(
                            "",
                            "",
                            ""
                        )
                        // Both hand-built configs use PUBLIC access control and empty lists. Of
                        // the content fields, only the id is carried into this page, while the
                        // name and slug are not.
                        PageConfig(
                            contentValue.id,
                            "",
                            "",
                            false,
                            LayoutType.CONTENT,
                            "",
                            emptyList(),
                            null,
                            null,
                            false,
                            false,
                            AccessControl(
                                AccessControlStatus.PUBLIC,
                                "",
                                "",
                                "",
                                false,
                                ""),
                            emptyList(),
                            "",
                            entity = contentEntity
                        )
                    }
                    "link" -> {
                        val url = elementDto.url ?: ""
                        PageConfig(
                            "",
                            "",
                            "",
                            false,
                            LayoutType.LINK,
                            "",
                            emptyList(),
                            null,
                            null,
                            false,
                            false,
                            AccessControl(
                                AccessControlStatus.PUBLIC,
                                "",
                                "",
                                "",
                                false,
                                ""),
                            emptyList(),
                            url
                        )
                    }
                    else -> {
                        // The page extension is resolved inside with(DtoMappers), which brings
                        // DtoMappers' members into scope for this call.
                        elementDto.page?.let { pageDto1 ->
                            with(DtoMappers) { pageDto1.toPageConfig() }
                        } ?: DtoMappers.emptyPageConfig()
                    }
                }
            },
            DtoMapper.mapNavBarConfigs(dto.children)
        )
    }

    /**
     * Missing id or name each become "".
     */
    fun toPreferredFoot(dto: PreferredFootDto): PreferredFoot {
        return PreferredFoot(dto.id ?: "", dto.name ?: "")
    }

    /**
     * Missing id, name or type each become "".
     */
    fun toRole(dto: RoleDto): Role {
        return Role(dto.id ?: "", dto.name ?: "", dto.type ?: "")
    }

    /**
     * Keeps the input order, mapping each video through DtoMappers.toVideo. The final toList hands
     * back a separate List instead of the ArrayList built here.
     */
    fun toVideos(dto: VideoListDto): List<Video> {
        val dtoList = dto.data
        val list = ArrayList<Video>()
        for (dtoVideo in dtoList) {
            list.add(with(DtoMappers) { dtoVideo.toVideo() })
        }
        return list.toList()
    }

}
