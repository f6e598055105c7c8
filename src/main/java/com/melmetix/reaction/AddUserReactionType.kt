/*
 * Gives Gson the UserReaction runtime type for parsing response bodies.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.UserReaction

internal class AddUserReactionType : TypeToken<UserReaction>() {}
