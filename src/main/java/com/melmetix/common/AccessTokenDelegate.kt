package com.melmetix.common

/** The SDK's access token store, under the name the SDK root and the app use. */
typealias AccessTokenDelegate = com.melmetix.engagementsdk.core.AccessTokenDelegate
