/*
 * Subclassing TypeToken gives Gson a Type object for deserializing ReactionSpace.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace

class ReactionSpaceDetailTypeToken : TypeToken<ReactionSpace>()
