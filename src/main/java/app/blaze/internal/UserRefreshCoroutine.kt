package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine that refreshes user data with external user id
 *
 * @param externalUserId external user id, to refresh the data
 * @param callback callback to notify the result of the operation
 */
internal suspend fun refreshUserWithExternalId(externalUserId: String, callback: (String?) -> Unit) {
  try {
    val currentExternalUserId = SessionInfo.externalUserId
    // The current ID is compared with the modified ID, not with the raw argument.
    val proposedExternalUserId = BlazeSDK.getModifiedProposedExternalUserID(externalUserId)

    // The comparison is case-sensitive, so IDs that differ only in case trigger a full refresh.
    val isEqual = currentExternalUserId.equals(proposedExternalUserId, ignoreCase = false)

    // Notify success if external user ids are identical
    if (isEqual) {
      withContext(Dispatchers.Main) { callback.notifySuccess() }
      return
    }

    // Cancel all ongoing tasks as part of cleaning up
    TaskRegistry.tasks.forEach { it.taskCurrentJob?.cancel() }

    // Clear the registered tasks
    TaskRegistry.tasks.clear()

    // Refresh local cache
    Instances.localCacheSync.refreshLocalCache().let {
      // If the cache refresh fails, the user is never fetched, but the tasks are already cancelled
      // and cleared.
      if (it is ApiError) {
        withContext(Dispatchers.Main) { callback.externalIdError() }
        return
      }
    }

    ApiCaller.safeApiCall { fetchBlazeUser(proposedExternalUserId) }.let { response ->
      when (response) {
        is ApiError -> {
          withContext(Dispatchers.Main) { callback.externalIdError() }
          return
        }

        is ApiSuccess -> {
          // Refresh the widgets and the user data
          BlazeSDK.refreshWidgetAndGetUserData()

          // User data loads in a separate task, so the callback below does not wait for it.
          TaskRegistry.scope.launch {
            Instances.localCacheSync.getUserData()
          }

          withContext(Dispatchers.Main) { callback.notifySuccess() }
          return
        }

        else -> {}
      }
    }
  } catch (e: Throwable) {
    BlazeSDK.globalThrowableCatcher(e, null)
    // Any thrown error, including one from the steps above, reports externalIdError on the main
    // thread.
    withContext(Dispatchers.Main) { callback.externalIdError() }
  }
}
