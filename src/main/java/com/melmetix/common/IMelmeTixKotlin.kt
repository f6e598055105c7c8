package com.melmetix.common

import com.melmetix.engagementsdk.AnalyticsService

/** The SDK root's public face: its analytics sink and closing. */
interface IMelmeTixKotlin {
    var analyticService: AnalyticsService

    fun close()
}
