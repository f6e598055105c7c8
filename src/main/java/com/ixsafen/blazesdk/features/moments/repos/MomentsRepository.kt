/*
 * In-memory store of moments per widget id. fetchMoments fills it from the server, and widgets and
 * the player read it through the moments StateFlow. Each fetched moment becomes a MomentsModel
 * whose liked and viewed flags are read from the database. markViewed and setLiked write the
 * database, then rewrite the matching moment in every widget list so collectors redraw. A like
 * goes to the server first and reaches the database and the flow only when accepted.
 */
package com.ixsafen.blazesdk.features.moments.repos

import app.blaze.internal.BlazeApiClients
import app.blaze.internal.MomentsInfo
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus
import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed
import com.ixsafen.blazesdk.features.moments.models.dto.MomentsDto
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import java.io.IOException
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The moments the widgets and the player show, kept per widget id after each fetch; the moments
 * the user viewed and liked are kept in the SDK's database ([BlazeDatabase]).
 */
object MomentsRepository {

    /**
     * Collections.synchronizedMap makes each single get or put atomic. Iterating the map still
     * needs a lock on it.
     */
    val momentsInfoByWidgetId: MutableMap<String, MomentsInfo> = Collections.synchronizedMap(HashMap())

    /**
     * Each change replaces the whole map through update, which may rerun its function when writers
     * race. The change functions passed in therefore only compute new values.
     */
    private val momentsByWidgetId = MutableStateFlow<Map<String, List<MomentsModel>>>(emptyMap())
    val moments: StateFlow<Map<String, List<MomentsModel>>> get() = momentsByWidgetId

    /**
     * True when the viewed DAO returns any row for this id. False when there is no database
     * instance or DAO.
     */
    private fun isViewed(momentId: String) =
        BlazeDatabase.instance()?.momentsViewedDao?.getViewedByIds(listOf(momentId))?.isNotEmpty() == true

    /**
     * False when there is no database instance, as when the DAO says not liked.
     */
    private fun isLiked(momentId: String) = BlazeDatabase.instance()?.momentsLikedDao?.isLiked(momentId) == true

    /**
     * Empty for an unknown widget id or before the first fetch.
     */
    fun momentsFor(widgetId: String): List<MomentsModel> = momentsByWidgetId.value[widgetId].orEmpty()

    /** Loads the moments of [dataSource] and keeps them under [widgetId]; throws on a failed request. */
    suspend fun fetchMoments(dataSource: BlazeDataSourceType, widgetId: String) {
        // A missing API client fails the same way as a failed request, with an IOException.
        val api = BlazeApiClients.blazeApi ?: throw IOException("The stories SDK has no API client")
        val response = when (dataSource) {
            is BlazeDataSourceType.Labels -> api.getMomentsByLabel(
                apiKey = BlazeSDK.apiKey,
                maxItems = dataSource.maxItems?.toString(),
                uiLabel = dataSource.stringRepresentation,
                labelsPriority = dataSource.labelsPriority?.map { it.stringLabelExpression }?.toString(),
                orderType = dataSource.orderType?.value,
                geoLocation = null,
            )
            is BlazeDataSourceType.Ids -> api.getMomentsByIds(
                requiredApiKey = BlazeSDK.apiKey,
                orderType = dataSource.orderType?.value,
                ids = dataSource.stringRepresentation,
            )
        }
        // A non-2xx response throws before anything is stored, so the widget keeps its previous
        // list.
        if (!response.isSuccessful) throw IOException("Moments request failed with HTTP ${response.code()}")
        // A null body or result gives an empty list, which still replaces the old one. Moments
        // without a usable id are dropped.
        val moments = response.body()?.result.orEmpty().mapNotNull { it.toModel() }
        // Replaces only this widget's entry and keeps the other widgets' lists.
        momentsByWidgetId.update { it + (widgetId to moments) }
    }

    fun markViewed(momentId: String) {
        // The row is stored with is_synced false. The flow is then rewritten with isViewed true.
        BlazeDatabase.instance()?.momentsViewedDao?.insertViewed(MomentViewed(momentId, false))
        updateMoment(momentId) { it.copy(isViewed = true) }
    }

    /**
     * Likes or unlikes a moment: the server is told first, and only an accepted change is kept.
     * An unknown id or a refused request changes nothing and returns false.
     */
    suspend fun setLiked(momentId: String, liked: Boolean): Boolean {
        // Example: asking to like a moment the database already has as liked returns false without
        // any request.
        val known = momentsByWidgetId.value.values.any { list -> list.any { it.id == momentId } }
        if (!known || isLiked(momentId) == liked) return false
        val api = BlazeApiClients.blazeApi ?: return false
        // Any exception from the call is passed to the SDK's catcher and counts as a refused
        // change.
        val accepted = runCatching {
            api.updateMomentLike(momentId = momentId, apiKey = BlazeSDK.apiKey, updateTo = liked).isSuccessful
        }.getOrElse { BlazeSDK.globalThrowableCatcher(it, null); false }
        if (!accepted) return false
        BlazeDatabase.instance()?.momentsLikedDao?.let { dao ->
            // A moment already stored keeps its row (insert ignores it) and gets the new flag.
            if (dao.insertLikedStatus(MomentLikedStatus(momentId, liked)) == -1L) dao.updateLikedStatus(momentId, liked)
        }
        // Example: 10 likes become 11 when liking, and unliking at 0 likes stays at 0.
        updateMoment(momentId) { it.copy(isLiked = liked, likes = (it.likes + if (liked) 1 else -1).coerceAtLeast(0)) }
        return true
    }

    private fun updateMoment(momentId: String, change: (MomentsModel) -> MomentsModel) {
        // A moment listed under two widget ids is changed in both lists.
        momentsByWidgetId.update { all -> all.mapValues { (_, list) -> list.map { if (it.id == momentId) change(it) else it } } }
    }

    private fun MomentsDto.toModel(): MomentsModel? {
        // A null or blank id, such as one made only of spaces, drops the moment.
        val momentId = id?.takeIf { it.isNotBlank() } ?: return null
        // Missing values get defaults: an empty title and media type, zero duration and likes, and
        // the current time. An empty media type never counts as video in the player.
        return MomentsModel(
            id = momentId,
            title = title ?: "",
            subtitle = subtitle,
            description = description,
            duration = duration ?: 0.0,
            updateTime = updateTime ?: Date(),
            thumbnailUrl = thumbnails.orEmpty().firstOrNull()?.renditions?.firstOrNull()?.url,
            mediaType = baseLayer?.type ?: "",
            mediaUrl = baseLayer?.content?.renditions?.firstOrNull()?.url,
            extraInfo = entities.orEmpty().mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap(),
            likes = likes ?: 0,
            isLiked = isLiked(momentId),
            isViewed = isViewed(momentId),
        )
    }
}
