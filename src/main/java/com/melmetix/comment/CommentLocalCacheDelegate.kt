/*
 * Contract for an external store holding two string-keyed reply-list maps and a comment count,
 * read through properties and written by the save methods.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment

interface CommentLocalCacheDelegate {
    val commentReplyMap: Map<String, List<Comment>>
    val originalCommentReplyMap: Map<String, List<Comment>>
    val commentCount: Int
    fun saveHashmaps(
        commentReplyMap: Map<String, List<Comment>>,
        originalCommentReplyMap: Map<String, List<Comment>>
    )

    fun saveCommentCount(count: Int)
}
