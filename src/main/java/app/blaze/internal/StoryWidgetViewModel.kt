/*
 * Story widget view model that binds a widget's configuration and runs its background work as jobs
 * on the view model's IO scope. bindWidget configures the widget, starts the content-sync and
 * collect jobs once, and then restores items from the repository when the stored info for this
 * widget matches the current settings. refreshData, startLoading and startPrefetch launch the
 * fetch, repository-collect and prefetch coroutines, and onCleared cancels the four jobs held in
 * fields.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import kotlinx.coroutines.Job

internal class StoryWidgetViewModel : StoriesViewModel2() {
        /**
         * bindWidget and startLoading launch nothing while the matching field is non-null.
         * refreshData uses fetchJob to decide whether to keep a running fetch or replace it.
         */
        private var contentJob: Job? = null
        private var prefetchJob: Job? = null
        private var dataJob: Job? = null
        private var fetchJob: Job? = null
        /**
         * Player style from the most recent bindWidget call; null until the first bind.
         */
        var playerStyle: BlazeStoryPlayerStyle? = null
        var isInitialized: Boolean = false

        
        /**
         * Cancels and clears all four stored jobs after the base cleanup, so none of them keeps
         * running once the view model is cleared.
         */
        override fun onCleared() {
            super.onCleared()
            contentJob?.cancel()
            contentJob = null
            dataJob?.cancel()
            dataJob = null
            fetchJob?.cancel()
            fetchJob = null
            prefetchJob?.cancel()
            prefetchJob = null
        }

        fun bindWidget(
            widgetLayout: BlazeWidgetLayout,
            playerStyle: BlazeStoryPlayerStyle,
            dataSource: BlazeDataSourceType,
            cachingLevel: BlazeCachingLevel,
            widgetId: String,
            widgetDelegate: BlazeWidgetDelegate,
            shouldReFetchWidgetOnDataUpdate: Boolean,
            listWidgetIds: LinkedHashMap<String, String>?,
            onContainerChanged: (() -> Unit)?
        ) {
            // Runs before the lookups below, which read widgetId, dataSource and refreshEnabled
            // from this view model rather than from the parameters.
            configure(
                widgetId,
                dataSource,
                cachingLevel,
                widgetDelegate,
                shouldReFetchWidgetOnDataUpdate,
                listWidgetIds,
                onContainerChanged,
                widgetLayout
            )
            this.playerStyle = playerStyle

            // Started only on the first bind; later binds reuse the same sync job, and the same
            // holds for the collect job below.
            if (contentJob == null) {
                contentJob = safeViewModelScopeIO {
                    StoriesSyncTask(this@StoryWidgetViewModel)
                }
            }

            if (prefetchJob == null) {
                prefetchJob = safeViewModelScopeIO {
                    StoriesCollectContinuation(this@StoryWidgetViewModel)
                }
            }

            // Snapshot of mergedState, taken before the repository lookup; it decides which
            // existing items get posted again.
            val current = mergedState.value
            // A failing lookup is reported to the global catcher and treated as null. sameInfo
            // then becomes false, and the widget only hides its loader.
            val storedInfo = try {
                StoriesRepositoryImpl.storiesInfoByWidgetId[this.widgetId]
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
                null
            }
            // The stored info must equal a StoriesInfo built from the current data source, refresh
            // flag and widget id. Any difference, or a missing entry, skips restoring items.
            val sameInfo = storedInfo ==
                StoriesInfo(
                    this.dataSource,
                    refreshEnabled,
                    this.widgetId
                )

            if (sameInfo) {
                // An already loaded state posts its own items again, and any other state is left
                // as it is. An empty query result falls back to the repository's stories for this
                // widget and hides the loader when there are none.
                when (current) {
                    is EmptyDbQuery -> {
                        val stored = StoriesRepositoryImpl.getStoriesByWidgetId(this.widgetId)
                        if (stored.isNotEmpty()) {
                            postItems(stored)
                        } else {
                            postState(showLoader = false)
                        }
                    }
                    is LoadedStoriesState -> postItems(current.allItems)
                    else -> { }
                }
            } else {
                // The settings differ or the lookup failed, so the loader is hidden and no items
                // are restored.
                postState(showLoader = false)
            }
        }

        override fun refreshData() {
            // If a previous fetch exists, it is kept while the stored info still matches the
            // current settings; otherwise it is cancelled and replaced. With no previous fetch, a
            // new fetch always starts.
            if (fetchJob != null) {
                val storedInfo = try {
                    StoriesRepositoryImpl.storiesInfoByWidgetId[widgetId]
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher(e, null)
                    null
                }
                val sameInfo = storedInfo ==
                    StoriesInfo(
                        dataSource,
                        refreshEnabled,
                        widgetId
                    )

                if (sameInfo) {
                    return
                }
                fetchJob?.cancel()
            }

            fetchJob = safeViewModelScopeIO {
                RefreshDataCoroutine(this@StoryWidgetViewModel)
            }
        }

        override fun startLoading() {
            // Repository collection starts once per view model; later calls return early.
            if (dataJob != null) {
                return
            }
            dataJob = safeViewModelScopeIO {
                StoriesRepoCollector(this@StoryWidgetViewModel)
            }
        }

        override fun startPrefetch() {
            // Each call starts a new prefetch coroutine whose job is not stored, so the explicit
            // cancels in onCleared do not include it. A failure to launch goes to the global
            // catcher.
            try {
                safeViewModelScopeIO {
                    StoriesPrefetchCoroutine(this@StoryWidgetViewModel)
                }
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
        }
    }
