/*
 * Collects shared helpers and a little process-wide state for the SDK: view animation and layout
 * tweaks, share text built from the loaded app configuration, network and package queries,
 * geo-code validation and storage, and mapping of network DTOs into UI and player models. The
 * mutable fields at the top are global, and appContext must be assigned before the
 * shared-preferences helpers (saveGeoLocation, getSavedGeoLocation, ensureUserId) can read or
 * write anything. Stories flow from StoryDto through mapStoryModels and toBaseLayerModel into
 * StoryModel, then through toBlazePlaylist into playable items. Moments take the parallel
 * toPlayableItems path. Helpers that catch failures pass them to BlazeSDK.globalThrowableCatcher
 * and return null, an empty string or an error result instead.
 */
package blaze.helpers

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.blaze.internal.AdItem
import app.blaze.internal.AppConfigLoader
import app.blaze.internal.AppConfigurations
import app.blaze.internal.BaseLayerContent
import app.blaze.internal.BaseLayerModel
import app.blaze.internal.BaseLayerRendition
import app.blaze.internal.BlazeInternalSuccess
import app.blaze.internal.BlazePlaylist
import app.blaze.internal.ContentModel
import app.blaze.internal.CtaMapper
import app.blaze.internal.EntryPoint
import app.blaze.internal.ErrorCode
import app.blaze.internal.EveryXPages
import app.blaze.internal.EveryXStories
import app.blaze.internal.FixedPages
import app.blaze.internal.GeneralConfigurations
import app.blaze.internal.HideOnAnimationEndListener
import app.blaze.internal.ImageContent
import app.blaze.internal.InteractionMapper
import app.blaze.internal.InternalErrorResult
import app.blaze.internal.InternalResult
import app.blaze.internal.MomentState
import app.blaze.internal.PlaceholderState
import app.blaze.internal.PlayableItem
import app.blaze.internal.PlayerFirstTimeSlideItem
import app.blaze.internal.ScaleAnimationEndAction
import app.blaze.internal.SharingCopy
import app.blaze.internal.SharingPath
import app.blaze.internal.StoryFrequency
import app.blaze.internal.StoryPage
import app.blaze.internal.StoryPageData
import app.blaze.internal.ThumbnailMapper
import app.blaze.internal.UniversalLinksConfiguration
import app.blaze.internal.VideoContent
import app.blaze.internal.VideoRendition
import app.blaze.internal.ViewGroupAnimationListener
import app.blaze.internal.dispatchOnLifecycle
import app.blaze.internal.formatRelativeTime
import app.serialization.JsonHelper
import com.ixsafen.blazesdk.ads.models.dto.AdInfoDto
import com.ixsafen.blazesdk.ads.models.ui.AdInfoType
import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.blazesdk.ads.models.ui.BlazeBannerAdInfo
import com.ixsafen.blazesdk.analytics.enums.ConnectionType
import com.ixsafen.blazesdk.app_configurations.models.AppConfigurationsDto
import com.ixsafen.blazesdk.app_configurations.models.ads.mapAdsConfigurations
import com.ixsafen.blazesdk.app_configurations.models.recommendations.RecommendationsConfigurations
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.shared.models.shared_models.BaseLayerDto
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BaseLayerType
import com.ixsafen.blazesdk.features.stories.models.dto.StoryDto
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.UUID

internal object BlazeHelpers {

    /**
     * Source of SharedPreferences for the geo-location and user-id helpers below; while it is null
     * those helpers write nothing and read back null.
     */
    var appContext: Application? = null
    var defaultUserAgent: String = "BlazeSDK-DefaultUserAgent"
    var sessionToken: String = ""
    var clientKey: String = ""
    var countryCode: String = ""
    /**
     * Starts as an empty string; ensureUserId replaces it with a stored or freshly generated id.
     */
    var userId: String? = ""

    inline fun animateScale(
        view: View,
        scaleX: Float,
        scaleY: Float,
        duration: Long
    ) {
        // Runs on the view's ViewPropertyAnimator, so a later animate() call on the same scale
        // properties takes over from this one; the end action receives the same duration and view.
        view.animate()
            .setDuration(duration)
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction(
                ScaleAnimationEndAction(duration, view)
            )
            .start()
    }

    fun setGradientBackground(
        view: View,
        colors: List<Int?>,
        orientation: GradientDrawable.Orientation,
        cornerRadius: Float?
    ) {
        // Null colors are dropped before building the drawable, so the gradient uses only the
        // non-null entries, in their original order.
        val gradientDrawable = GradientDrawable(
            orientation,
            colors.filterNotNull().toIntArray()
        ).apply {
            // With a null radius, the drawable keeps its default square corners.
            cornerRadius?.let {
                setCornerRadius(it)
            }
        }
        // Replaces whatever background the view had before.
        view.background = gradientDrawable
    }

    fun extractBaseUrl(url: String): String? {
        // Keeps only protocol and host plus a trailing slash, so any port, path and query are
        // dropped. Input that java.net.URL cannot parse throws; the error is reported and null is
        // returned.
        return try {
            val parsedUrl = URL(url)
            "${parsedUrl.protocol}://${parsedUrl.host}/"
        } catch (error: Throwable) {
            BlazeSDK.globalThrowableCatcher(error, null)
            null
        }
    }

    fun PlayableItem.getContentSource(): ContentModel? {
        // Only moments and story pages carry a content source; ads and placeholders yield null.
        return when (val item = type) {
            is MomentState -> item.moment
            is StoryPage -> item.story
            is AdItem, is PlaceholderState -> null
        }
    }

    inline fun ViewGroup.fadeIn(
        duration: Long
    ) {
        // No start() call is needed because ViewPropertyAnimator starts on its own; the listener
        // is handed this ViewGroup.
        animate().alpha(1f).setDuration(duration)
            .setListener(ViewGroupAnimationListener(this))
    }

    inline fun ViewGroup.fadeOut(
        duration: Long
    ) {
        // Same shape as fadeIn, animating alpha to 0 with a different end listener.
        animate().alpha(0f).setDuration(duration)
            .setListener(HideOnAnimationEndListener(this))
    }

    // Writes the presence marker (1 present, 0 absent), followed by the value itself when present.
    fun Parcel.writeIntWithPresenceFlag(value: Int?) {
        // A reader must consume this flag int first and read the second int only when the flag is
        // 1.
        if (value == null) {
            writeInt(0)
            return
        }
        writeInt(1)
        writeInt(value)
    }

    inline fun hideKeyboard(view: BlazeRecyclerView) {
        // Returns quietly when the system service cannot be cast to InputMethodManager; flag 0
        // requests no special hide behaviour.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    inline fun View.setMarginEndCompat(marginEnd: Int) {
        // updateLayoutParams casts the view's current layout params, so this requires them to be
        // MarginLayoutParams; it also reassigns them, which triggers a new layout pass.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.marginEnd = marginEnd
        }
    }

    inline fun View.setMarginStartCompat(marginStart: Int) {
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.marginStart = marginStart
        }
    }

    /**
     * On API 33 and above, flags go through PackageInfoFlags as a long; older versions use the
     * deprecated int overload. An unknown package gives null instead of an exception.
     */
    inline fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int
    ): PackageInfo? {
        val flagsLong = flags.toLong()
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flagsLong)
            )
            } else {
                @Suppress("deprecation")
                getPackageInfo(packageName, flags)
            }
        } catch (error: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun collectOnViewLifecycle(
        fragment: Fragment,
        block: suspend () -> Unit
    ) {
        // Fragment.viewLifecycleOwner throws while the fragment has no view, so call this from
        // onViewCreated or later; the block is then tied to the view's lifecycle, not the
        // fragment's.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.dispatchOnLifecycle {
            block()
        }
    }

    /**
     * Reads the resolved layout direction, which reflects locale and parent inheritance, not just
     * the attribute set on the view.
     */
    inline val View.isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    val BlazePlaylist.firstUnreadIndex: Int
        get() {
            // A read playlist whose current index is 0 starts from the beginning.
            if (isRead && findCurrentIndex() == 0) return 0
            // Scans from the end backwards for the last unread item that directly follows a read
            // one. For example, read flags [true, true, false, false] give 3 (previous unread),
            // then 2 (previous read), so the result is 2. Index 0 never matches because it has no
            // previous item. If no unread-after-read boundary exists, as when everything is
            // unread, the result is 0.
            for (index in playables.size - 1 downTo 0) {
                val previous = playables.getOrNull(index - 1)
                val item = playables.getOrNull(index)
                // isRead is compared with == true and == false, so items with a null flag count as
                // neither read nor unread.
                if (item != null && item.isRead == false && previous != null && (previous.isRead == true)) {
                    return index
                }
            }
            return 0
        }

    // 1: live, not read; 2: live, read; 3: not live, read; 4: not live, not read.
    fun StoryModel.getStoryRingType(): Int {
        val isRead = isRead
        val isLive = isLive
        return when {
            !isRead && isLive -> 1
            !isRead && !isLive -> 4
            isRead && isLive -> 2
            else -> 3
        }
    }

    /**
     * Int.hashCode() is the value itself, so this is 31 * receiver + string.hashCode(); the
     * arithmetic wraps on overflow like any Int.
     */
    fun Int.combineHashString(
        string: String
    ): Int = 31 * hashCode() + string.hashCode()

    /**
     * For example, 1.combineHash(2) gives 31 * 1 + 2 = 33. Chained calls mix several hashes in
     * order-dependent fashion.
     */
    fun Int.combineHash(
        hash: Int
    ): Int = 31 * hashCode() + hash

    /**
     * Substitutes the placeholders [[TITLE]], [[URL]] and [[DESCRIPTION]] in the receiver
     * template. For example, template "[[TITLE]] - [[URL]]" with title "Goal" and url "u" gives
     * "Goal - u". A null template gives an empty string.
     */
    fun String?.fillShareTemplate(item: PlayableItem, url: String): String =
        runCatching {
            val title = item.title.orEmpty()
            // Only story pages contribute a description; moments and other items insert an empty
            // string.
            val description = when (val itemType = item.type) {
                is StoryPage -> itemType.story.description
                else -> ""
            }
            // A blank title or url fails here; the IllegalArgumentException is caught below,
            // reported, and turned into an empty result.
            require(title.isNotBlank()) {
                "title can't be empty"
            }
            require(url.isNotBlank()) {
                "url can't be empty"
            }
            this?.replace("[[TITLE]]", title)
                ?.replace("[[URL]]", url)
                ?.replace("[[DESCRIPTION]]", description)
                ?: ""
        }.getOrElse { error ->
            BlazeSDK.globalThrowableCatcher(error, null)
            ""
        }

    fun getMomentShareText(item: PlayableItem): String {
        // The moment template comes from sharingCopy. Each missing configuration part is
        // interpolated by the string template as the text "null".
        val template = AppConfigLoader.appConfigurations?.universalLinksConfiguration?.sharingCopy?.moment
        val url = "${AppConfigLoader.appConfigurations?.universalLinksConfiguration?.shareProtocol}://" +
            "${AppConfigLoader.appConfigurations?.universalLinksConfiguration?.shareDomain}/" +
            "${AppConfigLoader.appConfigurations?.universalLinksConfiguration?.sharingPath?.moment}/" +
            item.id
        return template.fillShareTemplate(item, url)
    }

    fun isUniversalLinksConfigured(): Boolean {
        // Returns true only when the configuration is loaded and all six values are non-empty:
        // both sharing paths, both sharing copies, the domain and the protocol.
        val universalLinks = AppConfigLoader.appConfigurations?.universalLinksConfiguration ?: return false
        val sharingPath = universalLinks.sharingPath ?: return false
        if (sharingPath.story.isNullOrEmpty() || sharingPath.moment.isNullOrEmpty()) return false
        val sharingCopy = universalLinks.sharingCopy ?: return false
        if (sharingCopy.story.isNullOrEmpty() || sharingCopy.moment.isNullOrEmpty()) return false
        return universalLinks.shareDomain.isNotEmpty() && universalLinks.shareProtocol.isNotEmpty()
    }

    /**
     * Missing configuration, or a missing flag, counts as not allowed.
     */
    fun isActivitySyncAllowed(): Boolean =
        AppConfigLoader.appConfigurations?.configurations?.allowActivitySync ?: false

    /**
     * Returns null when the SDK has no application, there is no active network, or its
     * capabilities are unavailable.
     */
    fun getConnectionType(): String? {
        val context = BlazeSDK.application ?: return null
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return null
        // Cellular is checked before Wi-Fi, so a network reporting both transports maps to
        // CELLULAR; any other transport gives null.
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIRELESS
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.WIRED
            else -> return null
        }
        return type.value
    }

    fun BlazeWidgetLayout.applyStyleOverrides(
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>,
        entities: Map<String, String>
    ): BlazeWidgetLayout {
        // Works on a deep copy, so the receiver layout is never mutated.
        val adjustedLayoutModel = this.blazeDeepCopy()
        // Entities are visited in map iteration order, and each looks up the first override whose
        // mapping key and value both match. The first entity that finds one has its non-null
        // border, status indicator and badge applied, and the copy is returned at once, so later
        // entities are ignored. For example, entities {team=A, league=B} with an override only for
        // league=B apply that override.
        entities.forEach { (key, value) ->
            perItemStyleOverrides.entries.firstOrNull { (mapping, _) ->
                mapping.key == key && mapping.value == value
            }?.value?.let { styleOverrides ->
                styleOverrides.imageBorder?.let(adjustedLayoutModel.widgetItemStyle.image::setBorder)
                styleOverrides.statusIndicator?.let(adjustedLayoutModel.widgetItemStyle::setStatusIndicator)
                styleOverrides.badge?.let(adjustedLayoutModel.widgetItemStyle::setBadge)
                return adjustedLayoutModel
            }
        }
        return adjustedLayoutModel
    }

    /**
     * Unlike applyStyleOverrides, this changes the receiver in place.
     */
    fun BlazeWidgetLayout.hideItemIndicators() {
        widgetItemStyle.statusIndicator.isVisible = false
        widgetItemStyle.image.border.isVisible = false
    }

    /**
     * For example, FixedPages with pages [2, 5] gives "fixed pages: [2,5]".
     */
    fun describeStoryFrequency(frequency: StoryFrequency): String =
        when (val type = frequency.frequency) {
            is EveryXStories -> "every ${type.interval} stories"
            is EveryXPages -> "every ${type.interval} pages"
            is FixedPages -> "fixed pages: ${type.pages.joinToString(",", "[", "]")}"
        }

    fun saveGeoLocation(
        geoLocation: String?
    ) {
        runCatching {
            // Production and non-production builds use separate preference files, picked by
            // BlazeSDK.isProd.
            val sharedPreferences = "blaze_shared_preferences".takeIf { BlazeSDK.isProd }
                ?: "blaze_uat_shared_preferences"
            // The value is stored JSON-encoded (an empty string if encoding yields null), and
            // apply() writes asynchronously.
            appContext?.getSharedPreferences(
                sharedPreferences,
                Context.MODE_PRIVATE
            )?.edit()?.putString("shared_preferences_geo_location", JsonHelper().toJson(geoLocation) ?: "")?.apply()
        }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
    }

    /**
     * Reads the same file and key that saveGeoLocation writes and decodes the JSON back to a
     * String; any failure is reported and gives null.
     */
    fun getSavedGeoLocation(): String? = runCatching {
        val sharedPreferences = "blaze_shared_preferences".takeIf { BlazeSDK.isProd }
            ?: "blaze_uat_shared_preferences"
        JsonHelper().fromJson(
            appContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
                ?.getString("shared_preferences_geo_location", ""),
            String::class.java
        )
    }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
        .getOrNull()

    /**
     * A null code skips validation but is still saved. A non-null code must match a
     * Locale.getISOCountries entry, ignoring case, so "us" is accepted as US.
     */
    fun validateGeoCode(
        geoCode: String?
    ): InternalResult {
        return try {
            if (geoCode != null) {
                val isoCountries = Locale.getISOCountries()
                val isItValid = isoCountries.any { countryCode ->
                    countryCode.equals(geoCode, ignoreCase = true)
                }
                // An invalid code throws so that the catch below builds the error result from its
                // message; the save step is skipped in that case.
                if (isItValid.not()) {
                    throw IllegalArgumentException("Invalid geo location code -> $geoCode")
                }
            }
            saveGeoLocation(geoCode)
            BlazeInternalSuccess(true)
        } catch (exception: Exception) {
            InternalErrorResult(
                EntryPoint.GENERAL,
                ErrorCode.INVALID_GEO_RESTRICTION_CODE,
                exception.message ?: "Invalid geo location code"
            )
        }
    }

    /**
     * Succeeds when the receiver list is null or empty, or when no geo location is saved.
     * Otherwise the saved location must match some entry, ignoring case. For example, saved "US"
     * passes ["gb", "us"] but fails ["gb"].
     */
    fun List<String?>?.validateGeoCodes(): InternalResult {
        return try {
            if (!isNullOrEmpty() && getSavedGeoLocation().isNullOrEmpty().not()) {
                if (any { geoCode ->
                        geoCode.equals(getSavedGeoLocation(), ignoreCase = true)
                    }.not()) {
                    return InternalErrorResult(
                        EntryPoint.GENERAL,
                        ErrorCode.INVALID_GEO_RESTRICTION_CODE,
                        "Geo code is not supported"
                    )
                }
                return BlazeInternalSuccess(true)
            }
            BlazeInternalSuccess(true)
        } catch (exception: Exception) {
            InternalErrorResult(
                EntryPoint.GENERAL,
                ErrorCode.INVALID_GEO_RESTRICTION_CODE,
                exception.message ?: "Invalid country code"
            )
        }
    }

    fun ensureUserId() {
        // Loads the stored generated id from the environment-specific preference file; a read or
        // decode failure is reported and leaves null.
        userId = runCatching {
            var sharedPreferences = "blaze_uat_shared_preferences"
            if (BlazeSDK.isProd) {
                sharedPreferences = "blaze_shared_preferences"
            }
            JsonHelper().fromJson(
                appContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)?.getString("shared_preferences_generated_user_id", ""),
                String::class.java
            )
        }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
            .getOrNull()
        // Missing, null or blank ids are replaced. The new UUID is assigned before it is
        // persisted, so it is used for this session even if the write fails.
        if (userId.isNullOrBlank()) {
            val uuid = UUID.randomUUID().toString()
            userId = uuid
            runCatching {
                var sharedPreferences = "blaze_uat_shared_preferences"
                if (BlazeSDK.isProd) {
                    sharedPreferences = "blaze_shared_preferences"
                }
                // Stored JSON-encoded under the same key that the read above uses, so later
                // launches reuse it.
                appContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)?.edit()?.putString("shared_preferences_generated_user_id", JsonHelper().toJson(uuid) ?: "")?.apply()
            }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
        }
    }

    fun AdInfoDto.toAdInfoModel(): BlazeAdInfoModel? {
        // The GAM type requires all three identifiers, IMA requires a tag, and every other type
        // gives null. A missing context becomes an empty map, and the optional configuration is
        // passed as a zero- or one-element list.
        return when (type) {
            AdInfoType.GAM -> {
                if (googleAdManagerId != null && adUnitId != null && formatId != null) {
                    BlazeAdInfoModel(
                        googleAdManagerId = googleAdManagerId,
                        adUnitId = adUnitId,
                        formatId = formatId,
                        context = context ?: emptyMap(),
                        type = type,
                        configurations = mapAdsConfigurations(listOfNotNull(configuration))
                    )
                } else {
                    null
                }
            }

            AdInfoType.IMA -> {
                if (tag == null) return null
                BlazeAdInfoModel(
                    context = context ?: emptyMap(),
                    type = type,
                    tag = tag,
                    configurations = mapAdsConfigurations(listOfNotNull(configuration))
                )
            }

            else -> null
        }
    }

    /**
     * Pages without a first rendition URL, or whose base layer is neither video nor image, are
     * skipped, so the playlist can hold fewer items than pages.
     */
    fun StoryModel.toBlazePlaylist(): BlazePlaylist {
        val playables = ArrayList<PlayableItem>()
        pages.forEach { page ->
            val url = page.baseLayer.content.renditions.firstOrNull()?.url
            val content = if (url != null) {
                when (page.baseLayer.type) {
                    BaseLayerType.VIDEO -> {
                        val thumbnailUrl = page.thumbnail.imageSource.url
                        // Bit rate and file size come from the same first rendition whose URL is
                        // used above.
                        val videoRendition = page.baseLayer.content.renditions.firstOrNull()?.let {
                            VideoRendition(it.url, it.bitRate, it.fileSize)
                        }
                        VideoContent(url, thumbnailUrl, videoRendition?.bitRate, videoRendition?.fileSize)
                    }

                    BaseLayerType.IMAGE -> ImageContent(url, page.duration)
                    else -> null
                }
            } else {
                null
            }
            if (content != null) {
                // Prefer the page's creation time, falling back to its update time.
                val formattedDate = page.createTime?.let { formatRelativeTime(it) }
                    ?: page.updateTime?.let { formatRelativeTime(it) }
                // The index is the page's position in the full pages list, found by equality, not
                // its position among the kept playables.
                val index = pages.indexOf(page).takeIf { it >= 0 }
                playables.add(
                    PlayableItem(
                        id = page.id,
                        type = StoryPage(this, page),
                        content = content,
                        title = title,
                        formattedDate = formattedDate,
                        date = fetchTime,
                        cta = page.cta,
                        index = index,
                        isLive = isLive,
                        isSkippable = page.isSkippable,
                        isRead = page.isRead
                    )
                )
            }
        }
        // The current item is taken from the filtered playables at pageIndex; an out-of-range
        // index leaves it null.
        return BlazePlaylist(
            id,
            playables,
            playables.getOrNull(pageIndex),
            isRead = isRead,
            adInfo = adInfo,
            bannerAdInfo = bannerAdInfo,
            defaultAdInfo = defaultAdInfo
        )
    }

    /**
     * Uses the same rendition filter as toBlazePlaylist. Moments are always marked not live, not
     * skippable and unread, carry no formatted date, and use the update time as their date.
     */
    fun List<MomentsModel>.toPlayableItems(): ArrayList<PlayableItem> {
        val playables = ArrayList<PlayableItem>()
        forEach { moment ->
            val url = moment.baseLayer.content.renditions.firstOrNull()?.url
            val content = if (url != null) {
                when (moment.baseLayer.type) {
                    BaseLayerType.VIDEO -> {
                        val thumbnailUrl = moment.thumbnail.imageSource.url
                        val videoRendition = moment.baseLayer.content.renditions.firstOrNull()?.let {
                            VideoRendition(it.url, it.bitRate, it.fileSize)
                        }
                        VideoContent(url, thumbnailUrl, videoRendition?.bitRate, videoRendition?.fileSize)
                    }

                    BaseLayerType.IMAGE -> ImageContent(url, moment.duration)
                    else -> null
                }
            } else {
                null
            }
            if (content != null) {
                playables.add(
                    PlayableItem(
                        id = moment.id,
                        type = MomentState(moment),
                        content = content,
                        title = moment.title,
                        subtitle = moment.subtitle,
                        description = moment.description,
                        formattedDate = null,
                        date = moment.updateTime,
                        cta = moment.cta,
                        isLive = false,
                        isSkippable = false,
                        isRead = false,
                        adInfo = moment.adInfo
                    )
                )
            }
        }
        return playables
    }

    /**
     * A null list gives an empty result, but null entries inside the list still become StoryModels
     * with an empty id and title, not live, and the current time as update time.
     */
    fun mapStoryModels(stories: List<StoryDto?>?, defaultAdInfo: AdInfoDto?): List<StoryModel> {
        if (stories == null) return emptyList()
        return stories.map { story ->
            val id = story?.id ?: ""
            val title = story?.title ?: ""
            val description = story?.description ?: ""
            val isLive = story?.isLive ?: false
            val updateTime = story?.updateTime ?: Date()
            val thumbnails = story?.thumbnails?.mapNotNull { thumbnail ->
                thumbnail?.let { ThumbnailMapper.map(it) }
            } ?: emptyList()
            // Null pages are dropped. Page defaults are duration 0.0, skippable true, empty type
            // and index -1.
            val pages = story?.pages?.mapNotNull { page ->
                page?.let {
                    StoryPageData(
                        it.id ?: "",
                        it.duration ?: 0.0,
                        it.isSkippable ?: true,
                        ThumbnailMapper.map(it.thumbnail),
                        CtaMapper.map(it.cta),
                        it.updateTime,
                        toBaseLayerModel(it.baseLayer),
                        false,
                        it.type ?: "",
                        it.index ?: -1,
                        it.createTime,
                        InteractionMapper.map(it.interaction),
                        it.ignoreReadStatusForStory ?: false
                    )
                }
            } ?: emptyList()
            // The story's own ad info is used when it maps to a model; otherwise the default ad
            // info is mapped instead, including when the story's GAM ids or IMA tag are
            // incomplete.
            val adInfo = story?.adInfo?.toAdInfoModel() ?: defaultAdInfo?.toAdInfoModel()
            val bannerAdInfo = story?.bannerAdInfo?.let {
                BlazeBannerAdInfo(it.adUnitId, it.size)
            }
            val defaultAdInfoModel = defaultAdInfo?.toAdInfoModel()
            val geoRestriction = story?.geoRestriction
            // Entity pairs with a null key or value are dropped; with duplicate keys, toMap keeps
            // the last one.
            val entities = story?.entities?.mapNotNull { (key, value) ->
                if (key != null && value != null) key to value else null
            }?.toMap() ?: emptyMap()
            StoryModel(
                id,
                title,
                isLive,
                updateTime,
                false,
                Date(),
                description,
                thumbnails,
                pages,
                adInfo,
                bannerAdInfo,
                defaultAdInfoModel,
                geoRestriction,
                entities,
                false,
                false,
                0,
                0,
                0
            )
        }
    }

    /**
     * A null base layer gives a null type and no renditions; a rendition with a null URL keeps an
     * empty string URL.
     */
    fun toBaseLayerModel(baseLayer: BaseLayerDto?): BaseLayerModel {
        val type = baseLayer?.type
        val renditions = baseLayer?.content?.renditions?.mapNotNull { rendition ->
            rendition?.let {
                BaseLayerRendition(it.url ?: "", it.bitRate, it.fileSize)
            }
        } ?: emptyList()
        return BaseLayerModel(type, BaseLayerContent(renditions))
    }

    fun BlazeFirstTimeSlideInstructionStyle.toFirstTimeSlideItem(index: Int): PlayerFirstTimeSlideItem =
        PlayerFirstTimeSlideItem(headerText, descriptionText, index)

    /**
     * Each missing general setting falls back to a fixed string or false default, so the returned
     * configuration always has concrete values.
     */
    fun AppConfigurationsDto.toSdkConfig(): AppConfigurations {
        val configurations = configurations

        val analyticsBatchSize =
            configurations.analyticsBatchIntervalInSeconds ?: "4"
        val analyticsMaxBatchSize =
            configurations.analyticsMaxAllowedBatchSize ?: "80"
        val analyticsMinBatchSize =
            configurations.analyticsMinAllowedBatchSize ?: "4"

        val activityFetchInterval =
            configurations.activityFetchTimeIntervalInSeconds ?: "300"

        val activitySyncMinBatch =
            configurations.activitySyncMinAllowedBatchSize ?: "10"
        val activitySyncInterval =
            configurations.activitySyncTimeIntervalInSeconds ?: "20"

        val allowActivitySync =
            configurations.allowActivitySync ?: false
        val disableActivityEvents =
            configurations.disableAppActivityEvents ?: false
        val features =
            configurations.analyticsAddEntitiesInfo ?: false

        return AppConfigurations(
            configurations = GeneralConfigurations(
                analyticsBatchIntervalInSeconds = analyticsBatchSize,
                analyticsMaxAllowedBatchSize = analyticsMaxBatchSize,
                analyticsMinAllowedBatchSize = analyticsMinBatchSize,

                activityFetchTimeIntervalInSeconds = activityFetchInterval,

                activitySyncMinAllowedBatchSize = activitySyncMinBatch,
                activitySyncTimeIntervalInSeconds = activitySyncInterval,
                allowActivitySync = allowActivitySync,
                disableAppActivityEvents = disableActivityEvents,
                analyticsAddEntitiesInfo = features
            ),
            platformConfigurations = platformConfigurations,

            adsConfigurations = mapAdsConfigurations(adsConfigurations),

            universalLinksConfiguration = universalLinksConfiguration?.let { config ->
                val sharingCopy = config.sharingCopy?.let {
                    // Missing sharing copies become empty strings, which
                    // isUniversalLinksConfigured then treats as not configured.
                    SharingCopy(
                        story = it.story.orEmpty(),
                        moment = it.moment.orEmpty()
                    )
                }
                // Missing path segments fall back to "stories" and "moments", but a missing
                // sharingPath object stays null.
                val sharingPath = config.sharingPath?.let {
                    SharingPath(
                        story = it.story ?: "stories",
                        moment = it.moment ?: "moments"
                    )
                }

                // An absent universal-links block stays null, and null protocol entries are
                // filtered out.
                UniversalLinksConfiguration(
                    sharingCopy = sharingCopy,
                    sharingPath = sharingPath,
                    shareDomain = config.shareDomain.orEmpty(),
                    shareProtocol = config.shareProtocol.orEmpty(),
                    validProtocols = config.validProtocols?.filterNotNull() ?: emptyList()
                )
            },
            recommendationsConfigurations = (recommendationsConfigurations?.let {
                // When the recommendations block is absent, every recommendation feature is
                // reported as unsupported.
                RecommendationsConfigurations(
                    supportForYou = it.supportForYou ?: false,
                    supportTrending = it.supportTrending ?: false,
                    supportMoreLike = it.supportMoreLike ?: false
                )
            } ?: RecommendationsConfigurations(
                supportForYou = false, supportTrending = false, supportMoreLike = false
            ))
        )
    }
}
