package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.Option

// Captures the Option type for Gson deserialization
internal class PredictionFollowUpOptionTypeToken : TypeToken<Option>()
