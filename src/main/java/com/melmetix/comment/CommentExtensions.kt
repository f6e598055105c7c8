/*
 * Extension entry points on MelmeTixKotlin that build comment clients and sessions from the SDK's
 * shared configuration, profile, scopes and network client. createCommentSession builds on
 * comment(), which in turn calls commentBoard(). Every call constructs new objects, because
 * nothing is cached here.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.common.user
import kotlinx.coroutines.Dispatchers

/**
 * The board id becomes commentClientId, and each comment client gets its own board client from a
 * fresh commentBoard() call.
 */
public fun MelmeTixKotlin.comment(commentBoardId: String): MelmeTixCommentClient {
    return InternalMelmeTixCommentClientImpl(
        sdkConfigurationOnce = sdkConfigurationOnce,
        currentProfileOnce = profile().currentProfileOnce,
        sdkDispatcher = sdkScope,
        uiDispatcher = uiScope,
        accessTokenDelegate = networkClient,
        commentBoardClient = commentBoard(),
        commentClientId = commentBoardId
    )
}

/**
 * Takes no board id, so unlike comment(), nothing here ties the client to one board.
 */
public fun MelmeTixKotlin.commentBoard(): MelmeTixCommentBoardClient {
    return InternalMelmeTixCommentBoardClientImpl(
        sdkConfigurationOnce = sdkConfigurationOnce,
        currentProfileOnce = profile().currentProfileOnce,
        sdkDispatcher = sdkScope,
        uiDispatcher = uiScope,
        accessTokenDelegate = networkClient
    )
}

/**
 * @param commentBoardId Id of the comment board.
 * @param profaneComment How profane comments are presented.
 * @param commentMapper Optional function mapping a comment to a string.
 * @param delegate Optional local cache for comment replies and count.
 */
public fun MelmeTixKotlin.createCommentSession(
    commentBoardId: String,
    profaneComment: ProfaneComment = ProfaneComment.FILTERED,
    commentMapper: ((Comment) -> String)? = null,
    delegate: CommentLocalCacheDelegate? = null
): MelmeTixCommentSession {
    // Unlike comment() and commentBoard(), which pass sdkScope and uiScope, the session gets
    // Dispatchers.Default and Dispatchers.Main directly. commentBoard() runs once here and once
    // inside comment(), so the session and its comment client hold separate board clients. The
    // mapper is passed on as parseUrl.
    return CommentSession(
        sdkConfigurationOnce = sdkConfigurationOnce,
        currentUserOnce = user().currentUserOnce,
        commentClient = comment(commentBoardId),
        sdkDispatcher = Dispatchers.Default,
        uiDispatcher = Dispatchers.Main,
        errorDelegate = errorDelegate,
        commentBoardClient = commentBoard(),
        commentClientId = commentBoardId,
        melmeTixUserClient = user(),
        commentLocalCacheDelegate = delegate,
        profaneComment = profaneComment,
        parseUrl = commentMapper
    )
}
