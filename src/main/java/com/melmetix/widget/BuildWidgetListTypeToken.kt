/*
 * Captures PublishedWidgetListResponse as a reflectable generic type for Gson deserialization.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse

class BuildWidgetListTypeToken : TypeToken<PublishedWidgetListResponse>()
