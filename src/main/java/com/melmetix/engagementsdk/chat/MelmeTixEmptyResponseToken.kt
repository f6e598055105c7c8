/*
 * Captures the MelmeTixEmptyResponse type as a Gson TypeToken for deserialisation.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal class MelmeTixEmptyResponseToken : TypeToken<MelmeTixEmptyResponse>()
