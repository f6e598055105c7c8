/*
 * Caches one Badges client per MelmeTixKotlin instance, keyed by its hashCode. The client is built
 * on the first call from the instance's configuration, its current profile, its scopes and its
 * network client.
 */
package com.melmetix.engagementsdk

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.gamification.Badges

private val sdkInstanceWithBadgeClient: MutableMap<Int, Badges> = mutableMapOf()

fun MelmeTixKotlin.badges(): Badges {
    val hashCode = this.hashCode()
    return if (sdkInstanceWithBadgeClient.containsKey(hashCode)) {
        sdkInstanceWithBadgeClient[hashCode]!!
    } else {
        Badges.getInstance(
            this.sdkConfigurationOnce,
            profile().currentProfileOnce,
            uiScope,
            sdkScope,
            this.networkClient
        ).also {
            // The client is stored only after getInstance returns, so later calls with the same
            // hash reuse it.
            sdkInstanceWithBadgeClient[hashCode] = it
        }
    }
}
