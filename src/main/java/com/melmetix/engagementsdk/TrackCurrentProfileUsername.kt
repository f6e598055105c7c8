/*
 * Sends the nickname of each profile emitted by the current profile flow to analytics.
 */
package com.melmetix.engagementsdk

internal suspend fun ContentSession.trackCurrentProfileUsername() {
    currentProfileOnce.flow().collect {
        analyticService.trackUsername(it.nickname)
    }
}
