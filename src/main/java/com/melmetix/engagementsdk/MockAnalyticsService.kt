package com.melmetix.engagementsdk

import com.melmetix.common.DataStoreDelegate

/** The analytics service an SDK root starts with: it sends nothing anywhere. */
class MockAnalyticsService(private val dataStoreDelegate: DataStoreDelegate) : AnalyticsService
