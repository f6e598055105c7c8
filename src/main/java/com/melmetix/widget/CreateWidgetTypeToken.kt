/*
 * Captures Resource as a reflectable generic type for Gson deserialization.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.Resource

class CreateWidgetTypeToken : TypeToken<Resource>()
