package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.MelmeTixProfile

/**
 * Subclassing lets Gson read MelmeTixProfile as the captured type argument.
 */
internal class CurrentProfileTypeToken2 : TypeToken<MelmeTixProfile>()
