package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * The subclass captures MelmeTixEmptyResponse as a reflectable type for Gson, like the anonymous
 * TypeToken objects.
 */
private class UnPinResponseType : TypeToken<MelmeTixEmptyResponse>()
