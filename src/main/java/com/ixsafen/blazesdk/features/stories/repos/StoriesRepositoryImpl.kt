package com.ixsafen.blazesdk.features.stories.repos

import app.blaze.internal.BlazeApiClients
import app.blaze.internal.StoriesFetcher
import app.blaze.internal.StoriesInfo
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailDto
import com.ixsafen.blazesdk.features.stories.models.dto.StoryDto
import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.features.stories.models.ui.StoryPageModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import java.io.IOException
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The stories the widgets and the player show, kept per widget id after each fetch, and the pages
 * the user has viewed, so that a story whose every page was viewed shows as read.
 */
object StoriesRepositoryImpl : StoriesFetcher {

    val storiesInfoByWidgetId: MutableMap<String, StoriesInfo> = Collections.synchronizedMap(HashMap())

    private val storiesByWidgetId = MutableStateFlow<Map<String, List<StoryModel>>>(emptyMap())
    val stories: StateFlow<Map<String, List<StoryModel>>> get() = storiesByWidgetId

    /** The pages the user viewed, as the SDK's database keeps them. */
    private val readPageIds: Set<String>
        get() = BlazeDatabase.instance()?.storyPageDao?.getAll().orEmpty().map { (it as StoryPageStatus).pageId }.toSet()

    fun getStoriesByWidgetId(widgetId: String): List<StoryModel> = storiesByWidgetId.value[widgetId].orEmpty()

    fun getStories(id: String): List<StoryModel> = getStoriesByWidgetId(id)

    fun consumeStories(id: String) {
        storiesByWidgetId.update { it - id }
    }

    /**
     * Loads the stories of [dataSourceType] and keeps them under [ids]. With [useCachedData] the
     * stories already kept there are used when there are any. Throws when the server cannot be
     * reached or answers with an error.
     */
    override suspend fun fetchStories(
        dataSourceType: BlazeDataSourceType,
        ids: String,
        placeholder: Map<String, Any?>?,
        title: String,
        isRefresh: Boolean,
        useCachedData: Boolean,
    ) {
        if (useCachedData && getStoriesByWidgetId(ids).isNotEmpty()) return
        val api = BlazeApiClients.blazeApi ?: throw IOException("The stories SDK has no API client")
        val response = when (dataSourceType) {
            is BlazeDataSourceType.Labels -> api.getStoriesByLabel(
                apiKey = BlazeSDK.apiKey,
                limit = dataSourceType.maxItems?.toString(),
                storiesByLabel = dataSourceType.stringRepresentation,
                labelsWithPriority = dataSourceType.labelsPriority?.map { it.stringLabelExpression }?.toString(),
                storiesOrderType = dataSourceType.orderType?.value,
                geoLocation = null,
            )
            is BlazeDataSourceType.Ids -> api.getStoriesByIds(
                apiKey = BlazeSDK.apiKey,
                orderType = dataSourceType.orderType?.value,
                storiesIds = dataSourceType.stringRepresentation,
            )
        }
        if (!response.isSuccessful) throw IOException("Stories request failed with HTTP ${response.code()}")
        val stories = response.body()?.result.orEmpty().mapNotNull { it.toModel() }
        storiesByWidgetId.update { it + (ids to stories) }
    }

    /** Marks a page viewed; every kept copy of its story shows the change. */
    fun markPageRead(storyId: String, pageId: String) {
        BlazeDatabase.instance()?.storyPageDao?.insert(StoryPageStatus(pageId, storyId, false))
        storiesByWidgetId.update { all ->
            all.mapValues { (_, list) ->
                list.map { story ->
                    if (story.id != storyId) story
                    else story.copy(pages = story.pages.map { if (it.id == pageId) it.copy(isRead = true) else it })
                }
            }
        }
    }

    fun isPageRead(pageId: String): Boolean = pageId in readPageIds

    private fun StoryDto.toModel(): StoryModel? {
        // A story without an id cannot be opened or marked read, so it is left out.
        val storyId = id?.takeIf { it.isNotBlank() } ?: return null
        val read = readPageIds
        val pages = pages.orEmpty().filterNotNull().mapNotNull { page ->
            val pageId = page.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            StoryPageModel(
                id = pageId,
                duration = page.duration ?: 0.0,
                isSkippable = page.isSkippable ?: true,
                mediaType = page.baseLayer?.type ?: "",
                mediaUrl = page.baseLayer?.content?.renditions?.firstOrNull()?.url,
                thumbnailUrl = page.thumbnail?.url(),
                isRead = pageId in read,
            )
        }
        return StoryModel(
            id = storyId,
            title = title ?: "",
            description = description ?: "",
            isLive = isLive ?: false,
            updateTime = updateTime ?: Date(),
            thumbnailUrl = thumbnails.orEmpty().firstOrNull()?.url(),
            pages = pages,
            extraInfo = entities.orEmpty().mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap(),
        )
    }

    private fun ThumbnailDto.url(): String? = renditions?.firstOrNull()?.url
}
