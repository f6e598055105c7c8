/*
 * Models a page-view analytics event whose constructor passes each supplied field through
 * validateParameter and whose toJson writes the validated values with a formatted timestamp. The
 * url is required, while title, item and search may be null.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils

import com.salesforce.marketingcloud.internal.DateFormatter

import java.util.Date

import org.json.JSONObject

class PageViewEvent(url: String,
                    title: String?,
                    item: String?,
                    search: String?,
                    timestamp: java.util.Date) : AnalyticsEvent2 {

   override val priority: Int = 8888

   private val timestamp: java.util.Date
   val url: String
   val title: String?
   val item: String?
   val search: String?
   override val type: String
      get() = "track_view"

   override val name: String = ""

   /**
    * A null optional field skips validateParameter and stays null.
    */
   init {
      this.timestamp = timestamp
      // The third argument is true only here, for url, the one non-nullable field.
      this.url = validateParameter(url, "url", true)
      this.title = if (title != null) validateParameter(title, "title", false) else null
      this.item = if (item != null) validateParameter(item, "item", false) else null
      this.search = if (search != null) validateParameter(search, "search", false) else null
   }

   override fun getTimestamp(): Date {
      return timestamp
   }

   override fun toJson(): JSONObject {
      return JSONObject().apply {
         // The endpoint key reuses type, so it is always track_view.
         put("api_endpoint", type)
         put("timestamp", DateFormatter.formatDate(timestamp))
         put("url", url)

         // TextUtils.isEmpty is true for null or empty strings, so those optional fields are left
         // out of the JSON.
         if (!TextUtils.isEmpty(title))
            put("title", title)

         if (!TextUtils.isEmpty(item))
            put("item", item)

         if (!TextUtils.isEmpty(search))
            put("search", search)
      }
   }
}
