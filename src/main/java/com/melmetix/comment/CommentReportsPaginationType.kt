/*
 * Keeps the full generic type PaginationResponse<CommentReport> at runtime, so Gson can
 * deserialize paginated results.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.utils.PaginationResponse

internal class CommentReportsPaginationType :
            TypeToken<PaginationResponse<CommentReport>>() {}
