package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Subclassing TypeToken lets Gson see the MelmeTixEmptyResponse type when deserializing.
 */
internal class MelmeTixEmptyResponseTypeToken : TypeToken<MelmeTixEmptyResponse>()
