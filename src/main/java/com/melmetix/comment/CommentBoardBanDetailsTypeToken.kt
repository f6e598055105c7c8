/*
 * Gson type token capturing CommentBoardBanDetails for generic deserialization.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoardBanDetails

private class CommentBoardBanDetailsTypeToken : TypeToken<CommentBoardBanDetails>()
