/*
 * Represents an app-close analytics event with priority zero and fixed name and type; toJson
 * delegates building its body to populateJson.
 */
package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date

import org.json.JSONObject

class AppCloseEvent(private val timestamp: java.util.Date) : AnalyticsEvent2 {

   override val priority: Int = 0

   override val name: String = "app_close"

   override val type: String = "track_event"

   override fun getTimestamp(): Date {
      return timestamp
   }

   override fun toJson(): JSONObject {
      // Each call returns a new JSONObject.
      return JSONObject().also {
         populateJson(it)
      }
   }
}
