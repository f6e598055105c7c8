/*
 * Holds a subscription position as a timetoken paired with a region string.
 */
package com.pubnub.api.subscribe.eventengine.event

data class SubscriptionCursor(val timetoken: Long, val region: String)
