/*
 * Subclasses Gson's TypeToken so the WidgetImpressions type stays available at runtime for
 * parsing.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.WidgetImpressions

internal class ImpressionTypeToken : TypeToken<WidgetImpressions>()
