package com.melmetix.common

import com.melmetix.common.clients.MelmeTixProfileClient

/**
 * One cached client per MelmeTixKotlin hashCode, so instances with equal hash codes share a
 * client. Read and written only while holding the map's lock, as profile() runs on the SDK's
 * worker thread and on the main thread.
 */
private val sdkInstanceWithChatClient = mutableMapOf<Int, MelmeTixProfileClient?>()

/**
 * *Client for accessing user and profile information**
 */
fun MelmeTixKotlin.profile(): MelmeTixProfileClient = synchronized(sdkInstanceWithChatClient) {
    var instance:MelmeTixProfileClient? = null
    val key = this.hashCode()
    // containsKey is checked instead of a null lookup, so a cached null is returned as is.
    if (sdkInstanceWithChatClient.containsKey(key)) {
        instance = sdkInstanceWithChatClient[key]
    }else {
        instance = MelmeTixProfileClient.getInstance(
            sdkConfigurationOnce,
            uiScope,
            sdkScope,
            userClient = networkClient,
            accessTokenDelegate = accessTokenDelegate
        )
        sdkInstanceWithChatClient[key] = instance
    }

    // Throws if a null was cached for this key.
    instance!!
}

/**
 * *Client for accessing user and profile information**
 * *This can also be accessed by using profile extension on MelmeTixKotlin**
 */
fun MelmeTixKotlin.user(): MelmeTixProfileClient {
    return profile()
}

/**
 * *Re initialize the profile client related dependencies**
 */
fun MelmeTixKotlin.destroyProfile() = synchronized(sdkInstanceWithChatClient) {
    val key = this.hashCode()
    if (sdkInstanceWithChatClient.containsKey(key)) {
        // The client is cleaned up before removal, so the next profile() call builds a fresh one.
        sdkInstanceWithChatClient[key].apply {
            this?.cleanup()
        }
        sdkInstanceWithChatClient.remove(key)
    }
}

/** The current profile, loaded once (the client's getCurrentProfileOnce). */
val MelmeTixProfileClient.currentProfileOnce: com.melmetix.utils.Once<com.melmetix.engagementsdk.MelmeTixProfile>
    get() = getCurrentProfileOnce()
