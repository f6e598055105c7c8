/*
 * Converts nullable network DTOs into non-null UI and domain models, turning each missing string
 * into "", each missing flag into false, each missing section total into 0, and each missing list
 * or nested object into an empty value. toSearchResults feeds every search section through
 * toNewsSearchItem, toGalleryResult, toPlayerSearchItem or toVideoSearchItem, while the other
 * mappers stand alone. Small Android helpers tint a switch, pack analytics events into Bundles,
 * pick a colour, open a share sheet and open a preferences file, and none of the functions keep
 * state between calls.
 */
package mappers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.content.ContextCompat
import app.mapper5.imageToModel
import com.weldaria.maker.repositories.remote.dto.ImageDto
import app.mapper.DtoMappers.toCategory
import app.mapping2.ContentBlockMapper
import app.mapping2.DateFormatter
import app.mapping5.RoundMapper
import app.mapping5.toCompetition
import app.mapping5.toSeason
import app.carousel.matches.Competition
import app.carousel.matches.Season
import app.football.model.Category
import app.football.model.Image
import app.football.model.Thumbnails
import app.match.ui.MatchItem
import app.model.PrivacyPolicy
import analytics.AnalyticsEvent2
import banner.Banner
import banner.Format
import player.Gender
import competition.models.EditionByCompetition
import competition.models.EditionsListByCompetition
import lineup.LineupBase
import model.RadioStream
import news.News
import news.NewsType
import prediction.detail.PredictionDetail
import search.Search
import search.SearchItemList
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchDto
import com.lansano.otpublishers.headless.R

/**
 * Each colour falls back to a resource colour when it is null or empty; the elvis branch runs only
 * then, because the let block returns Unit, not null, after tinting. A non-empty string that
 * Color.parseColor cannot read, such as "red1", throws IllegalArgumentException instead of falling
 * back.
 */
fun tintSwitch(compat: SwitchCompat, trackColor: String?, thumbColor: String?) {
    trackColor?.takeIf { it.isNotEmpty() }?.let { compat.trackDrawable.setTint(Color.parseColor(it)) } ?: kotlin.run {
        compat.trackDrawable.setTint(ContextCompat.getColor(compat.context, R.color.light_greyOT))
    }

    thumbColor?.takeIf { it.isNotEmpty() }?.let { compat.thumbDrawable.setTint(Color.parseColor(it)) } ?: kotlin.run {
        compat.thumbDrawable.setTint(ContextCompat.getColor(compat.context, R.color.contentTextColorOT))
    }
}

/**
 * Builds one Bundle per event, in list order, with the type under "event_type" and the timestamp
 * under "event_timestamp"; an empty list gives an empty list.
 */
fun toEventBundles(events: ArrayList<AnalyticsEvent2>): ArrayList<Bundle> {
    val bundles = arrayListOf<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.eventType())
        bundle.putLong("event_timestamp", event.eventTimestamp())
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Returns mainDefaultCss only when showColors is exactly true and that colour exists. For example,
 * showColors = null, or showColors = true with mainDefaultCss = null, both return
 * mainDefaultColor, which may itself be null.
 */
fun pickColor(
    showColors: Boolean?,
    mainDefaultCss: ComposeColor?,
    mainDefaultColor: ComposeColor?
): ComposeColor? {
    return if (showColors == true && mainDefaultCss != null)
        mainDefaultCss
    else mainDefaultColor
}

/**
 * Sends url as plain text through the system chooser, which has an empty title, so the user picks
 * the receiving app.
 */
fun shareText(context: Context, url: String) {
    val sendIntent = Intent(
        Intent.ACTION_SEND
    ).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    val shareIntent = Intent.createChooser(sendIntent, "")
    context.startActivity(shareIntent)
}

/**
 * Missing strings become empty strings. A null entry in formats still yields a Format with a
 * blank image and format, so the result has as many formats as the DTO list.
 */
fun toBanner(dto: BannerDto): Banner {
    return Banner(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        url = dto.url.orEmpty(),
        target = dto.target.orEmpty(),
        device = dto.device.orEmpty(),
        formats = dto.formats?.map { f ->
            Format(
                image = f?.image?.let(ImageDto::imageToModel)
                    ?: Image("", "", "", "", Thumbnails()),
                format = f?.format.orEmpty()
            )
        } ?: emptyList(),
        startDateTime = dto.startDateTime.orEmpty(),
        endDateTime = dto.endDateTime.orEmpty(),
        audienceRestriction = dto.audienceRestriction.orEmpty()

    )
}

/**
 * total comes from the DTO, defaulting to 0, and is not counted from data. Within each edition, a
 * missing season or competition becomes a placeholder of empty strings and fixed flags, and rounds
 * are mapped one by one through RoundMapper.toRound.
 */
fun toEditionsList(dto: EditionsListByCompetitionDto): EditionsListByCompetition {
    return EditionsListByCompetition(
        total = dto.total ?: 0,
        data = dto.data?.map { item ->
            EditionByCompetition(
                id = item.id.orEmpty(),
                name = item.name.orEmpty(),
                current = item.current ?: false,
                season = item.season?.toSeason() ?: Season("", ""),
                competition = item.competition?.toCompetition() ?: Competition(
                    "", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""),
                    "", false, true, "", "", "", false, emptyList(), "", "", false, "", emptyList()
                ),
                rounds = item.rounds?.map { round -> RoundMapper.toRound(round) } ?: emptyList()
            )
        } ?: emptyList()
    )
}

/**
 * total is passed through as is; the DTO defaults it to 0.
 */
fun toGalleryResult(dto: GalleriesSearchDto): LineupBase {
    // publishedAt goes into subTitle as the raw string, not through DateFormatter as in
    // toNewsItem, and exclusiveContent becomes isActive.
    return LineupBase(
        itemId = dto.id.orEmpty(),
        title = dto.title.orEmpty(),
        isActive =  dto.exclusiveContent ?: false,
        subTitle = dto.publishedAt.orEmpty(),
        icon = dto.mainCategoryDto?.toCategory() ?: Category("", "", ""),
        type = dto.image?.let(ImageDto::imageToModel) ?: Image("", "", "","", Thumbnails("", "")),
        order = dto.total,
        logoUrl = dto.campaign ?: ""
    )
}

/**
 * date is empty whenever publishedAt is missing. caption and campaign keep their
 * nullability here, while campaign is defaulted to "" in the search mappers.
 */
fun toNewsItem(dto: NewsDto, type: NewsType
): News {
    // alt is read from the raw image DTO before mapping. publishedAt feeds two fields: date holds
    // the text from DateFormatter.formatIsoDateTime, and filterDate keeps the original string.
    return News(
        id = dto.id.orEmpty(),
        type = type,
        title = dto.title.orEmpty(),
        exclusiveContent = dto.exclusiveContent ?: false,
        alt = dto.image?.alt ?: "",
        subTitle = dto.excerpt .orEmpty(),
        image = dto.image?.let(ImageDto::imageToModel) ?: Image("", "", "","", Thumbnails("", "")),
        date =  dto.publishedAt?.let { DateFormatter.formatIsoDateTime(it) } ?: "",
        filterDate = dto.publishedAt ?: "",
        mainCategory = dto.mainCategoryDto?.toCategory() ?: Category("", "", ""),
        contentBlocks = dto.contentBlocks?.let(ContentBlockMapper::toContentBlocks) ?: emptyList(),
        author = dto.author .orEmpty(),
        caption = dto.caption,
        webUrl = dto.webUrl .orEmpty(),
        campaign = dto.campaign
    )
}

/**
 * Maps the image to kind, exclusiveContent to enabled, the raw publishedAt to label and campaign
 * to url; total is passed through unchanged as order.
 */
fun toNewsSearchItem(dto: NewsSearchDto): MatchItem {
    return MatchItem(
        id = dto.id.orEmpty(),
        kind = dto.image?.let (ImageDto::imageToModel) ?: Image("", "", "","", Thumbnails("", "")),
        name = dto.title.orEmpty(),
        icon = dto.mainCategoryDto?.toCategory() ?: Category("", "", ""),
        enabled = dto.exclusiveContent ?: false,
        order = dto.total,
        label = dto.publishedAt.orEmpty(),
        url = dto.campaign ?: ""
    )
}

fun toPlayerSearchItem(dto: PlayersSearchDto
): RadioStream {
    // name goes to title, nickname to imageUrl and slug to imageLink. total becomes position
    // without a default.
    return RadioStream(
        id = dto.id.orEmpty(),
        category = dto.image?.let (ImageDto::imageToModel) ?: Image("", "", "","", Thumbnails("", "")),
        title = dto.name.orEmpty(),
        imageUrl = dto.nickname.orEmpty(),
        imageLink = dto.slug.orEmpty(),
        position = dto.total
    )
}

/**
 * Missing minor or major values become 0 and missing text becomes "", so an all-null DTO yields
 * PrivacyPolicy(0, 0, "", "").
 */
fun PrivacyPolicyDto.toPrivacyPolicy(): PrivacyPolicy {
    return PrivacyPolicy(
        minor = minor ?: 0,
        major = major ?: 0,
        description = description ?: "",
        content = content ?: ""
    )
}

/**
 * The four sections are handled alike. A missing section becomes SearchItemList(0, emptyList());
 * otherwise its items are mapped and paired with the section's own total. That total is not
 * counted, so total 120 with 20 returned items stays 120 beside 20 entries.
 */
fun toSearchResults(dto: SearchDto): Search {
    return Search(
        news = dto.news?.let { newsInfo ->
            val data = newsInfo.data?.map { newsItem ->
                toNewsSearchItem(newsItem)
            } ?: emptyList()
            SearchItemList(newsInfo.total ?: 0, data)
        } ?: SearchItemList(0, emptyList()),
        galleries = dto.galleries?.let { gallerysInfo ->
            val data = gallerysInfo.data?.map { galleryItem ->
                toGalleryResult(galleryItem)
            } ?: emptyList()
            SearchItemList(gallerysInfo.total ?: 0, data)
        } ?: SearchItemList(0, emptyList()),
        players = dto.players?.let { playerInfo ->
            val data = playerInfo.data?.map { pLayerItem ->
                toPlayerSearchItem(pLayerItem)
            } ?: emptyList()
            SearchItemList(playerInfo.total ?: 0, data)
        } ?: SearchItemList(0, emptyList()),
        videos = dto.videos?.let { videosInfo ->
            val data = videosInfo.data?.map { videoItem ->
                toVideoSearchItem(videoItem)
            } ?: emptyList()
            SearchItemList(videosInfo.total ?: 0, data)
        } ?: SearchItemList(0, emptyList())
    )
}

/**
 * A missing categories or tags list becomes an empty list.
 */
fun toVideoSearchItem(dto: VideosSearchDto
): PredictionDetail {
    // publishedAt is copied raw into subtitle and slug into compactTitle; total goes to order
    // without a default.
    return PredictionDetail(
        id =  dto.id ?: "",
        title =  dto.title ?: "",
        showDivider =  dto.exclusiveContent ?: false,
        subtitle =  dto.publishedAt ?: "",
        type =  dto.mainCategoryDto?.toCategory() ?: Category("", "", ""),
        imageSet =  dto.image?.let(ImageDto::imageToModel) ?: Image("", "", "",  "", Thumbnails( "", "")),
        primaryOptions =  dto.categories ?: emptyList(),
        compactTitle =  dto.slug ?: "",
        secondaryOptions =  dto.tags ?: emptyList(),
        order =  dto.total,
        url =  dto.campaign ?: "",
    )
}

// Preferences file of the OneTrust default user profile.
fun getOtPreferences(context: Context): SharedPreferences {
    // The name is a fixed prefix joined to "OTT_DEFAULT_USER", so every call opens the same file,
    // and MODE_PRIVATE keeps it to this app.
    return context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
        Context.MODE_PRIVATE
    )
}
