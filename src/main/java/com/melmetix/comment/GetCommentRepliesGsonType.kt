/*
 * Captures the Comment type so Gson can parse getCommentRepliesResult's response body.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment

internal class GetCommentRepliesGsonType : TypeToken<Comment>()
