package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * The subclass keeps the generic MelmeTixEmptyResponse argument at runtime for Gson.
 */
internal class DeleteReactionSpaceType : TypeToken<MelmeTixEmptyResponse>() {}
