/*
 * Gson type token used to deserialize a response body into PublishedWidgetListResponse.
 */
package com.melmetix.engagementsdk

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse

class PublishedWidgetListResponseTypeToken : TypeToken<PublishedWidgetListResponse>()
