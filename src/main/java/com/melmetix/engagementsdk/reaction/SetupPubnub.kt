/*
 * Sets up the session's pubnub client only when the first element of the session's configuration
 * profile pair has a pubnub key. Without one, it logs a debug message and skips client setup.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setupPubnub(
    session: ReactionSession
) {
    val configurationProfileDetailPair = session.configurationProfilePairOnce()
    val configurationProfileDetail = configurationProfileDetailPair.first
    val pubnubKey = configurationProfileDetail.pubNubKey

    if (pubnubKey != null) {
        session.setPubnubClient()
    } else {
        log(CoroutineScope::class.java, LogLevel.Debug, PubnubKeyMissingMessage)
    }
}
