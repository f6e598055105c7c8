/*
 * Gives Gson the ReactionSpace runtime type for parsing response bodies.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace

internal class CreateReactionSpaceType : TypeToken<ReactionSpace>() {}
