/*
 * Keeps the local user-activity tables in step with the server. Clearing wipes the story page,
 * liked, viewed and interaction-status tables. Syncing fetches the server's activity on the IO
 * dispatcher and applies it to each local store. Marking posts viewed ids and then flags the rows
 * as synced. Refreshing may post pending activity before clearing. Errors from guarded steps go to
 * the global throwable catcher rather than to callers.
 */
package app.blaze.internal

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus
import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed
import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.user_activity.models.requests.UserActivityRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object LocalCacheSync {

    /**
     * Each deletion is skipped when the database instance is null; these first three calls run
     * outside the guard below.
     */
    internal fun clearLocalCaches() {
        BlazeDatabase.instance()?.storyPageDao?.deleteAll()
        BlazeDatabase.instance()?.momentsLikedDao?.clearViewed()
        BlazeDatabase.instance()?.momentsViewedDao?.deleteAll()

        // A failure here, including the cast to the generated DAO class, is reported to the global
        // catcher and not thrown.
        runCatching {
            val interactionStatusDao = BlazeDatabase.instance()?.interactionStatusDao
            if (interactionStatusDao != null) {
                // Runs the DAO's prepared delete statement inside a transaction
                val daoImpl = interactionStatusDao as InteractionStatusDao_Impl
                val db: RoomDatabase = daoImpl.db
                // Room rejects this blocking transaction when called from inside a suspending
                // transaction.
                db.assertNotSuspendingTransaction()
                val deleteAllStatement: SharedSQLiteStatement = daoImpl.deleteAllStatement
                // The acquired statement is handed back in the finally block, so it is returned
                // even when the update throws.
                val statement: SupportSQLiteStatement = deleteAllStatement.acquire()
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // The transaction commits only if this runs before endTransaction; an
                    // exception skips it and the delete rolls back.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    deleteAllStatement.release(statement)
                }
            }
        }.onFailure { e ->
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Any result other than ApiSuccess leaves local data untouched.
     */
    internal suspend fun syncUserActivity() {
        val response = withContext(Dispatchers.IO) {
            fetchSDKUserActivity()
        }

        if (response is ApiSuccess) {
            response.value.apply {
                Instances.storyPages.syncViewedStoryPages(viewedStoryPages)
                Instances.moments.syncViewedMoments(viewedMoments)

                // One failing liked moment stops the remaining ones, but interactions at the end
                // are still synced because that call sits outside this guard.
                runCatching {
                    likedMoments.forEach { momentId ->
                        val momentLikedStatus = MomentLikedStatus(
                            momentId = momentId,
                            isLiked = true
                        )
                        val insertedId = BlazeDatabase.instance()?.momentsLikedDao
                            ?.insertLikedStatus(momentLikedStatus)

                        /**
                         * If the moment already exists in the DB,
                         * update its liked status there.
                         */
                        if (insertedId == -1L) {
                            BlazeDatabase.instance()?.momentsLikedDao?.updateLikedStatus(
                                momentId = momentLikedStatus.momentId, isLiked = momentLikedStatus.isLiked
                            )
                        }

                        // The registry is updated for every liked moment, whether the row was
                        // inserted or updated.
                        EntryRegistry.updateLikedStatus(
                            entryId = null,
                            momentId = momentLikedStatus.momentId,
                            isLiked = momentLikedStatus.isLiked,
                            loadViewableItem = false
                        )
                    }
                }.onFailure { e ->
                    BlazeSDK.globalThrowableCatcher.invoke(e, null)
                }

                Instances.interactions.syncInteractions(interactionResponses)
            }
        }
    }

    /**
     * Rows are flagged as synced only after the post succeeds, so on failure they stay unsynced
     * for a later attempt.
     */
    internal suspend fun markSynced(storyPages: List<StoryPageStatus>, moments: List<MomentViewed>) {
        val response = withContext(Dispatchers.IO) {
            // The request lists moment ids first, then story page ids.
            fetchSDKPostUserActivity(
                UserActivityRequest(
                    moments.map { it.momentId },
                    storyPages.map { it.pageId }
                )
            )
        }

        if (response is ApiSuccess) {
            runCatching {
                // The in-memory objects are flagged before the update adapter writes them back, so
                // the stored rows carry the synced flag.
                storyPages.forEach { it.setSynced(true) }
                BlazeDatabase.instance()?.let { StoryPageStatusUpdateAdapter(it).handleMultiple(storyPages) }

                moments.forEach { it.setSynced(true) }
                BlazeDatabase.instance()?.let { MomentViewedUpdateAdapter(it).handleMultiple(moments) }
            }.onFailure { e ->
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    /**
     * Returns ApiSuccess(Unit) when clearing finishes, or UserActivityDataFailure if anything
     * throws, including the optional sync before the clear.
     */
    internal suspend fun refreshLocalCache(): ApiResult<Unit> {
        return runCatching {
            if (BlazeHelpers.isFeatureEnabled()) {
                UserActivityPoster.syncWhenReady(0)
            }
            clearLocalCaches()
            ApiSuccess(Unit)
        }.getOrElse { e ->
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
            UserActivityDataFailure()
        }
    }
}
