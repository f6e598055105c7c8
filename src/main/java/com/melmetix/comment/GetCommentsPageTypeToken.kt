/*
 * Captures the full generic type PaginationResponse<Comment> so Gson can deserialize comment
 * pages.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.utils.PaginationResponse

internal class GetCommentsPageTypeToken : TypeToken<PaginationResponse<Comment>>()
