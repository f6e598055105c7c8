/*
 * Captures PaginationResponse<Comment> for Gson, because generic type arguments are erased at
 * runtime.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.utils.PaginationResponse

internal class GetCommentRepliesPageGsonType : TypeToken<PaginationResponse<Comment>>()
