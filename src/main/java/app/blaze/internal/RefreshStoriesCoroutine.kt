/*
 * Reloads the enabled stories and emits them, then deletes the persisted read-story ids, then
 * calls BlazeSDK.getUserActivity, in that order.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK

private suspend fun refreshStoriesCoroutine() {
        StoriesRepositoryImpl.getAllEnabledRawStoriesAndEmit()
        StoriesPersistenceManager.deleteAllReadStoriesIds()

        BlazeSDK.getUserActivity()
    }
