/*
 * Runs one comment board session. It keeps a stack of reply levels, where each entry pairs a
 * parent comment (null at the root) with the list saved for that level, and it exposes the current
 * level's comments, count, reports, blocked profiles, sort order and loading state as state flows.
 * Construction starts requests for reports, blocked profiles, the top-level count and the board
 * details. Once the board arrives, it opens the root level, which loads the first page. Lists are
 * cached per parent id in a raw map and a processed map; a cache delegate can seed both at
 * construction, and close saves them back.
 */
package com.melmetix.comment

import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CommentSortingOptions
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.comment.models.ReportStatusOptions
import com.melmetix.common.clients.MelmeTixProfileClient
import com.melmetix.common.map
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.BaseSession
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The profaneComment mode decides whether comments flagged by the content filter are hidden.
 * filteredTextForComment is applied only in CUSTOM mode. Both the error delegate and the cache
 * delegate may be null, and every use of them is null-guarded.
 */
internal class CommentSession(
    configurationOnce: Once<SdkConfiguration>,
    melmeTixUserOnce: Once<MelmeTixProfile>,
    private val commentClient: MelmeTixCommentClient,
    sessionDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
    private val errorDelegate: ErrorDelegate? = null,
    private val commentBoardClient: MelmeTixCommentBoardClient,
    private val commentBoardId: String,
    private val user: MelmeTixProfileClient,
    private val commentLocalCacheDelegate: CommentLocalCacheDelegate? = null,
    override val profaneComment: ProfaneComment = ProfaneComment.FILTERED,
    private val filteredTextForComment: ((Comment) -> String)? = null
) : BaseSession(
    configurationOnce,
    melmeTixUserOnce,
    sessionDispatcher,
    uiDispatcher,
    errorDelegate
), MelmeTixCommentSession {

    /**
     * Set only by the board-details callback in init. getCommentBoard checks isInitialized before
     * reading it, and isReplyAllowed reads repliesDepth from it.
     */
    private lateinit var commentBoard: CommentBoard

    /**
     * Becomes true after a reply is sent and is cleared by the next reply-count refresh in
     * loadHistory. While it is true, a non-NEXT refresh keeps the locally incremented repliesCount
     * instead of taking the server count.
     */
    private var updatedBySend = false

    /**
     * Holds the processed list shown for each level, keyed by the parent id's string form. The
     * root level's key is "null", because toString on a null id yields that string.
     */
    private var commentReplyMap : HashMap<String, List<Comment>> = HashMap()

    /**
     * Holds the last raw server list per level, taken from FIRST or PREVIOUS responses only.
     * loadHistory compares each new response with it to detect an unchanged page.
     */
    private var originalCommentReplyMap : HashMap<String, List<Comment>> = HashMap()

    private val _commentsListFlow: MutableStateFlow<List<Comment>> =
        MutableStateFlow(emptyList())
    override val commentListFlow: StateFlow<List<Comment>> =
        _commentsListFlow.asStateFlow()

    private val _commentsReportsListFlow: MutableStateFlow<List<CommentReport>> =
        MutableStateFlow(emptyList())
    override val commentsReportsListFlow: StateFlow<List<CommentReport>> =
        _commentsReportsListFlow.asStateFlow()

    private val _commentsBlockedListFlow: MutableStateFlow<List<BlockedInfo>> =
        MutableStateFlow(emptyList())
    override val commentsBlockedListFlow: StateFlow<List<BlockedInfo>> =
        _commentsBlockedListFlow.asStateFlow()

    private val _commentsCountFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)
    override val commentCountFlow: StateFlow<Int> = _commentsCountFlow.asStateFlow()

    private val _commentsReplyCount: MutableStateFlow<Int> =
        MutableStateFlow(0)
    override val commentsReplyCountFlow: StateFlow<Int> =
        _commentsReplyCount.asStateFlow()

    /**
     * Set false before each list rewrite and back to true after it, so observers can treat false
     * as a rewrite in progress.
     */
    private val _commentsLoadedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val commentsLoadedFlow: StateFlow<Boolean> = _commentsLoadedFlow.asStateFlow()

    /**
     * The bottom entry is the root with a null comment. An entry's list is that level's comments
     * saved when a deeper level was opened, while the top level's live comments sit in
     * _commentsListFlow. Methods that index size - 2 assume a parent level exists below the top.
     */
    internal val commentReplyStack = ArrayDeque<CommentReplyStack>(emptyList())

    /**
     * Holds the parent comment of the current level, or null at the root; every stack push or pop
     * updates it.
     */
    internal val _topCommentFlow = MutableStateFlow<Comment?>(null)
    override val topCommentFlow: StateFlow<Comment?> = _topCommentFlow.asStateFlow()

    private val _commentSortFlow: MutableStateFlow<CommentSortingOptions> =
        MutableStateFlow(CommentSortingOptions.NEWEST)
    override val commentSortFlow: StateFlow<CommentSortingOptions> =
        _commentSortFlow.asStateFlow()

    /**
     * The report and blocked-list fetches start first, so the blocked list is usually, but not
     * surely, present before the first page gets filtered.
     */
    init {
        getCommentReports()
        getBlockedProfileList()
        // Copies the delegate's maps into new HashMaps, so later writes in this session do not
        // touch the delegate's own maps until close hands them back.
        commentReplyMap = HashMap(commentLocalCacheDelegate?.commentReplyMap ?: emptyMap())
        originalCommentReplyMap = HashMap(commentLocalCacheDelegate?.originalCommentReplyMap ?: emptyMap())
        commentClient.getCommentsCount(
            GetCommentsRequestOptions(
                commentSortFlow.value, topLevel = true, includeSelfBlocked = true,
            )
        ) { count, error ->
            count?.let {
                // A non-zero cached count wins over the server count. For example, cached 12 and
                // server 15 gives 12, while cached 0 gives 15. With no delegate, null != 0 is
                // true, and the Elvis operator falls back to the server value.
                _commentsCountFlow.value =
                    if (commentLocalCacheDelegate?.commentCount != 0)
                        commentLocalCacheDelegate?.commentCount ?: it else it
            }
            error?.let { errorDelegate?.onError(it) }
        }
        commentBoardClient.getCommentBoardDetails(
            GetCommentBoardDetailRequestOptions(commentBoardId)
        ) { commentBoard, error ->
            commentBoard?.let {
                this.commentBoard = it
                // The root level is opened only after the board is stored, because isReplyAllowed
                // reads commentBoard.repliesDepth.
                openCommentReplies(null)
            }
            error?.let {
                log(CommentSession::class.java, LogLevel.Error) { it }
                // The raw error is logged, and the error delegate receives a fixed message.
                errorDelegate?.onError("Details not found")
            }
        }
    }

    override fun getCommentBoard(callback: (CommentBoard?, error: String?) -> Unit) {
        // Returns the stored board without a request if init already fetched it; otherwise it asks
        // the client again and does not store the result.
        if (::commentBoard.isInitialized) {
            callback(commentBoard, null)
        } else {
            commentBoardClient.getCommentBoardDetails(GetCommentBoardDetailRequestOptions(commentBoardId), callback)
        }
    }

    override fun unReportComment(
        commentReportId: String,
        callback: (MelmeTixEmptyResponse?, error: String?) -> Unit
    ) {
        // The report is removed from the flow only on success, inside the mapped callback; on
        // error the callback gets the error and the list is left as it was.
        commentClient.deleteCommentReport(
            DeleteCommentReportRequestOptions(commentReportId),
            callback.map { response: MelmeTixEmptyResponse ->
                _commentsReportsListFlow.value =
                    _commentsReportsListFlow.value.filter { it.id != commentReportId }
                response
            }
        )
    }

    /**
     * The blocked-list flow is not updated here; getBlockedProfileList must be called again for
     * new filtering to see the block.
     */
    override fun blockUser(profileId: String, callback: (BlockedInfo?, error: String?) -> Unit) {
        user.blockProfile(profileId, callback)
    }

    override fun unBlockUser(profileId: String, callback: (MelmeTixEmptyResponse?, error: String?) -> Unit) {
        // Unblocking takes two requests: the block record is looked up by profile id, and that
        // record's id is then passed to unBlockProfile. A lookup error goes straight to the
        // callback.
        user.getProfileBlockInfo(profileId) { blockInfo, error ->
            blockInfo?.let {
                user.unBlockProfile(it.id, callback)
            }
            error?.let {
                callback(null, it)
            }
        }
    }

    override fun getBlockedProfileList() {
        // Only the first page of blocked profiles is fetched, so blocked authors on later pages
        // are not filtered out.
        user.getBlockedProfileList(MelmeTixPagination.FIRST) { blockedList, error ->
            blockedList?.let {
                _commentsBlockedListFlow.value = it
            }
            error?.let { errorDelegate?.onError(it) }
        }
    }

    override fun getCommentReports(
    ) {
        // Fetches only pending reports for this board, first page only, and replaces the whole
        // report list.
        commentClient.getCommentReports(
            GetCommentReportsRequestOptions(ReportStatusOptions.PENDING, commentBoardId),
            MelmeTixPagination.FIRST
        ) { commentReports, error ->
            commentReports?.let { _commentsReportsListFlow.value = it }
            error?.let { errorDelegate?.onError(it) }
        }
    }

    override fun getCommentReplyCount(
        commentId: String,
        callback: (Int?, error: String?) -> Unit
    ) {
        // Always uses NEWEST sorting, whatever commentSortFlow holds; only the count is needed
        // here.
        commentClient.getCommentRepliesCount(
            GetCommentRepliesRequestOptions(
                commentId, sortingOption = CommentSortingOptions.NEWEST, includeSelfBlocked = true
            ), callback
        )
    }

    override fun reportComment(
        commentId: String,
        callback: (report: CommentReport?, error: String?) -> Unit
    ) {
        // A new report is put at the front of the list on success.
        commentClient.createCommentReport(
            CreateCommentReportRequestOptions(
                commentId
            ),
            callback.map { it: CommentReport ->
                _commentsReportsListFlow.value = listOf(it) + _commentsReportsListFlow.value
                it
            }
        )
    }

    override fun sendComment(
        text: String,
        profileImageUrl: String?,
        melmeTixCallback: (Unit?, error: String?) -> Unit
    ) {
        // The body runs as a suspending block. A thrown MelmeTixException, including one from the
        // continuation below, ends it before any list or stack update.
        safeCallBack(melmeTixCallback = melmeTixCallback) {
            // The reply target is fixed before the request, so the comment goes to the level that
            // was open at send time. This needs at least the root level to be open, or last()
            // throws.
            val currentStack = commentReplyStack.last()
            // Suspends until the client callback runs. An error resumes with a MelmeTixException,
            // so the list and count updates below are skipped.
            val comment = suspendCancellableCoroutine<Comment> { continuation ->
                fun callback(comment: Comment?, error: String?) {
                    comment?.let { continuation.resume(it) }
                    error?.let {
                        _commentsLoadedFlow.value = true
                        continuation.resumeWithException(MelmeTixException(it))
                    }
                }
                // Marks loading before the request; the error path resets it to true, and success
                // resets it after the append.
                _commentsLoadedFlow.value = false
                if (currentStack.comment != null) {
                    commentClient.addCommentReply(
                        AddCommentReplyRequestOptions(
                            currentStack.comment.id,
                            text,
                            imageUrl = profileImageUrl
                        ),
                        ::callback
                    )
                } else {
                    commentClient.addComment(
                        AddCommentRequestOptions(
                            text,
                            imageUrl = profileImageUrl
                        ),
                        ::callback
                    )
                }
            }
            // New comments go to the end of the list, while loadHistory puts fetched pages at the
            // front.
            _commentsListFlow.value = _commentsListFlow.value + listOf(comment)
            commentReplyMap[_topCommentFlow.value?.id.toString()] = _commentsListFlow.value
            _commentsLoadedFlow.value = true
            // A reply updates its parent's count in place; a top-level comment raises the board
            // total instead.
            if (currentStack.comment?.id != null) {
                // Starts from the current parent's count, for example 4 replies becomes 5. It
                // throws if the top comment has no repliesCount value.
                val repliesCount = topCommentFlow.value?.repliesCount!! + 1
                val parentComment = currentStack.comment
                val updatedComment = parentComment.copy(repliesCount = repliesCount)
                _topCommentFlow.value = updatedComment
                // Rebuilds the saved list of the level below so the parent shows its new count
                // there too; this needs a parent level at size - 2.
                val list =
                    commentReplyStack[commentReplyStack.size - 2].list.map { comment ->
                        if (comment.id == parentComment.id) {
                            updatedComment
                        } else {
                            comment
                        }
                    }
                val tempParent = commentReplyStack[commentReplyStack.size - 2].comment
                // Pops the top two entries and pushes back the rebuilt parent level and the
                // updated current level, so the stack depth is unchanged. The current entry's list
                // is left empty because its live list is in _commentsListFlow.
                commentReplyStack.removeLast()
                commentReplyStack.removeLast()
                commentReplyStack.addLast(
                    CommentReplyStack(
                        tempParent,
                        list
                    )
                )
                commentReplyStack.addLast(
                    CommentReplyStack(
                        updatedComment,
                        emptyList()
                    )
                )
                // Makes the next reply-count refresh in loadHistory keep the incremented count
                // rather than a server count that may not include the new reply yet.
                updatedBySend = true
            } else {
                // Only top-level sends raise the board's comment count.
                _commentsCountFlow.value = _commentsCountFlow.value + 1
            }
        }
    }

    override fun setCommentSortingOption(sortingOption: CommentSortingOptions) {
        // Does not reload; the new order applies on the next loadHistory or reloadComments call.
        _commentSortFlow.value = sortingOption
    }

    override fun deleteComment(
        commentId: String,
        callback: (MelmeTixEmptyResponse?, error: String?) -> Unit
    ) {
        // The local change below is made as soon as the request is issued and does not wait for or
        // depend on its result.
        commentClient.deleteComment(DeleteCommentRequestOptions(commentId), callback)
        // There are three cases: deleting at the root, deleting the parent of the current level,
        // or deleting a reply inside the current level.
        _topCommentFlow.value.let { top ->
            if (top == null) {
                _commentsLoadedFlow.value = false
                // The comment stays in place with placeholder text and isDeletedByMe set, matching
                // the text loadHistory gives such comments.
                _commentsListFlow.value = _commentsListFlow.value.map { it ->
                    if (it.id == commentId)
                        it.copy(
                            text = "This comment was deleted by you!",
                            isDeletedByMe = true
                        ) else it
                }
                commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
                _commentsLoadedFlow.value = true
            } else if (_topCommentFlow.value!!.id == commentId) {
                // The deleted parent is shown with the placeholder in the header and is then
                // written into the level below, using the same two-pop and two-push rewrite as
                // sendComment.
                _topCommentFlow.value =
                    _topCommentFlow.value!!.copy(
                        text = "This comment was deleted by you!",
                        isDeletedByMe = true
                    )
                val list =
                    commentReplyStack[commentReplyStack.size - 2].list.map { comment ->
                        if (comment.id == _topCommentFlow.value!!.id) {
                            _topCommentFlow.value!!
                        } else {
                            comment
                        }
                    }
                val tempParent =
                    commentReplyStack[commentReplyStack.size - 2].comment
                commentReplyStack.removeLast()
                commentReplyStack.removeLast()
                commentReplyStack.addLast(
                    CommentReplyStack(
                        tempParent,
                        list
                    )
                )
                commentReplyStack.addLast(
                    CommentReplyStack(
                        _topCommentFlow.value!!,
                        emptyList()
                    )
                )
            } else if (_topCommentFlow.value!!.id != commentId) {
                // Same in-place marking as the root case, and the processed cache for this level
                // is refreshed too.
                _commentsLoadedFlow.value = false
                _commentsListFlow.value = _commentsListFlow.value.map { it ->
                    if (it.id == commentId)
                        it.copy(
                            text = "This comment was deleted by you!",
                            isDeletedByMe = true
                        ) else it
                }
                commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
                _commentsLoadedFlow.value = true
            }
        }

    }

    override fun loadPreviousHistory() {
        loadHistory(MelmeTixPagination.PREVIOUS)
    }

    override fun loadNextHistory() {
        loadHistory(MelmeTixPagination.NEXT)
    }

    /**
     * Before pushing, the current live list is saved into the top entry, so closing the new level
     * can restore it without a request. The pushed entry starts with no list, the live list is
     * cleared, and the first page is requested.
     */
    override fun openCommentReplies(comment: Comment?) {
        if (isReplyAllowed()) {
            // Skipped on the first call from init, when the stack is still empty.
            commentReplyStack.lastOrNull()
                ?.let {
                    commentReplyStack[commentReplyStack.size - 1] =
                        it.copy(list = commentListFlow.value)
                }
            // With repliesDepth 2, pushes are allowed at sizes 0, 1 and 2, giving the root plus at
            // most two reply levels; a push at size 3 is refused.
            commentReplyStack.addLast(CommentReplyStack(comment))
            _topCommentFlow.value = commentReplyStack.last().comment
            _commentsListFlow.value = emptyList()
            loadHistory(MelmeTixPagination.FIRST)
        } else {
            // No level is pushed and nothing is loaded when the depth check fails.
            errorDelegate?.onError("Maximum Depth Reached")
            log(CommentSession::class.java, LogLevel.Error) { "Maximum Depth Reached" }
        }
    }

    /**
     * Restores the level below from its saved list, with no network request. At the root it logs
     * and returns, and the loaded flag stays false.
     */
    override fun closeLastCommentReplies() {
        _commentsLoadedFlow.value = false
        if (commentReplyStack.size == 1) {
            log(CommentSession::class.java, LogLevel.Error) { "Reached Top Level for comments" }
            return
        }
        commentReplyStack.removeLast()
        val currentStack = commentReplyStack.last()
        _topCommentFlow.value = commentReplyStack.last().comment
        _commentsListFlow.value = currentStack.list
        _commentsLoadedFlow.value = true
    }

    override fun closeAllCommentReplies() {
        _commentsLoadedFlow.value = false
        // Pops every level whose comment is set, which leaves the root entry on top.
        while (commentReplyStack.last().comment != null)
            commentReplyStack.removeLast()
        val currentStack = commentReplyStack.last()
        _topCommentFlow.value = commentReplyStack.last().comment
        _commentsListFlow.value = currentStack.list
        _commentsLoadedFlow.value = true
    }

    override fun reloadComments() {
        // Clears the live list first, so the duplicate-id filter in loadHistory keeps the whole
        // first page.
        _commentsListFlow.value = emptyList()
        loadHistory(MelmeTixPagination.FIRST)
    }

    override fun isReplyAllowed(): Boolean {
        return try {
            // Compares the current stack size with the board's depth limit before a push; see
            // openCommentReplies for the counts.
            commentReplyStack.size <= commentBoard.repliesDepth
        } catch (e: ArithmeticException) {
            log(CommentSession::class.java, LogLevel.Error) { e }
            e.printStackTrace()
            false
        }
    }

    override fun isTopComment(comment: Comment): Boolean {
        // Uses equals against the current parent, so it is always false at the root, where the
        // parent is null.
        return comment == commentReplyStack.lastOrNull()?.comment
    }

    /**
     * Fetches replies for the current parent, or top-level comments at the root, with the current
     * sort order. The callback filters, relabels and merges the page into the live list and both
     * caches, then refreshes the relevant count.
     */
    override fun loadHistory(pagination: MelmeTixPagination) {
        // The level is captured at call time, and the list callback below updates this level even
        // if another one is opened in between; the reply count only while this level is on top.
        val currentReplyStack = commentReplyStack.last()

        // The callback reads topCommentFlow when it runs, not at call time, so the cache keys
        // follow whichever level is on top when the response arrives.
        val callback: (List<Comment>?, String?) -> Unit = { comments, error ->
            if (comments != null) {
                // If the server returned exactly the raw list stored for this level, the filtering
                // below is skipped and the processed list saved in commentReplyMap is shown again,
                // less the comments of blocked authors.
                // This relies on both maps being written together for the same key.
                if (originalCommentReplyMap[topCommentFlow.value?.id.toString()] != comments) {
                    // NEXT pages never replace the stored raw list, so only FIRST and PREVIOUS
                    // responses act as the baseline for the unchanged-page check.
                    if (pagination.name != "NEXT") {
                        originalCommentReplyMap[topCommentFlow.value?.id.toString()] = comments
                    }

                    // Comments by blocked authors are always dropped. In FILTERED mode, other
                    // users' comments whose contentFilter contains "filtered" are also dropped,
                    // while your own stay. The blocked id list is rebuilt for every comment.
                    val commentList =
                        comments.filter { comment ->
                            val blocked =
                                _commentsBlockedListFlow.value.map { it.blockedProfileID }
                            val hiddenByFilter = comment.contentFilter?.contains("filtered") ?: false
                            val isFromMe = comment.isFromMe
                            /**
                             * filter out hidden comments and blocked comments
                             * show all if a comment is my.
                             */
                            if (profaneComment == ProfaneComment.FILTERED) {
                                if (!isFromMe) {
                                    (!blocked.contains(comment.author.id)) && !hiddenByFilter
                                } else {
                                    !blocked.contains(comment.author.id)
                                }
                            } else (!blocked.contains(comment.author.id))
                        }

                    // Relabels deleted comments: deletion by you takes priority over a general
                    // deletion; other text is kept.
                    val finalCommentList =
                        commentList.map { text ->
                            val message =
                                if (text.isDeletedByMe) {
                                    "This comment was deleted by you!"
                                } else if (text.isDeleted) {
                                    "This comment was deleted!"
                                } else {
                                    text.text
                                }
                            // The custom text is computed for every comment, but it is stored in
                            // filteredText only in CUSTOM mode.
                            val customFilteredMessage: String? = filteredTextForComment?.invoke(text)
                            // Check if custom string provided and profanity mode is custom
                            if (customFilteredMessage != null && profaneComment == ProfaneComment.CUSTOM)
                                text.copy(text = message, filteredText = customFilteredMessage)
                            else
                                text.copy(text = message)
                        }

                    // Drops comments whose id is already shown, so reloading the same page does
                    // not duplicate entries.
                    val finalFinal = finalCommentList.filter { it ->
                        it.id !in _commentsListFlow.value.map { it.id }
                    }
                    _commentsLoadedFlow.value = false
                    // New pages are put before the existing list; the processed cache then stores
                    // the merged result.
                    _commentsListFlow.value = finalFinal + _commentsListFlow.value
                    commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
                    _commentsLoadedFlow.value = true

                    if (currentReplyStack.comment != null) {
                        this.getCommentReplyCount(currentReplyStack.comment.id) { count, err ->
                            count?.let {
                                if (commentReplyStack.lastOrNull()?.comment?.id != currentReplyStack.comment.id) return@let

                                val originalListSize = comments.size
                                val updatedListSize = finalCommentList.size
                                val difference = originalListSize - updatedListSize
                                // Server count minus the comments hidden from this page. For
                                // example, server 10 with a raw page of 8 and 6 kept gives 10 - 2
                                // = 8. After a send, a non-NEXT refresh uses the local count with
                                // no subtraction; a NEXT page subtracts from the local count
                                // instead.
                                val replyCount =
                                    (if (!updatedBySend && pagination.name != "NEXT") it else topCommentFlow.value?.repliesCount!!) - (if (updatedBySend && pagination.name != "NEXT") 0 else difference)
                                val updatedComment =
                                    currentReplyStack.comment.copy(
                                        repliesCount = replyCount
                                    )
                                _topCommentFlow.value = updatedComment

                                // The same two-pop and two-push rewrite as in sendComment, so the
                                // level below shows the refreshed count.
                                val list =
                                    commentReplyStack[commentReplyStack.size - 2].list.map { comment ->
                                        if (comment.id == currentReplyStack.comment.id) {
                                            updatedComment
                                        } else {
                                            comment
                                        }
                                    }
                                val tempParent =
                                    commentReplyStack[commentReplyStack.size - 2].comment
                                commentReplyStack.removeLast()
                                commentReplyStack.removeLast()
                                commentReplyStack.addLast(
                                    CommentReplyStack(
                                        tempParent,
                                        list
                                    )
                                )
                                commentReplyStack.addLast(
                                    CommentReplyStack(
                                        updatedComment,
                                        emptyList()
                                    )
                                )
                                // Cleared only when the count callback reaches this level, so a
                                // stale refresh for another level leaves the flag set.
                                updatedBySend = false
                            }
                            err?.let { errorDelegate?.onError(it) }
                        }
                    } else {
                        // The hidden-comment difference is worked out from this page alone, before
                        // the count request is sent.
                        val originalListSize = comments.size
                        val updatedListSize = finalCommentList.size
                        val difference = originalListSize - updatedListSize
                        commentClient.getCommentsCount(
                            GetCommentsRequestOptions(
                                commentSortFlow.value, topLevel = true, includeSelfBlocked = true,
                            )
                        ) { count, error ->
                            count?.let {
                                // The server total minus this page's hidden comments, for example
                                // 20 - 3 = 17; with nothing hidden, the server value is kept.
                                _commentsCountFlow.value = it
                                if (difference > 0) _commentsCountFlow.value = _commentsCountFlow.value - difference
                            }
                            error?.let { errorDelegate?.onError(it) }
                        }
                    }
                } else {
                    _commentsLoadedFlow.value = false
                    val blocked = _commentsBlockedListFlow.value.map { it.blockedProfileID }
                    _commentsListFlow.value = commentReplyMap[topCommentFlow.value?.id.toString()]!!
                        .filter { !blocked.contains(it.author.id) }
                    _commentsLoadedFlow.value = true
                }
            }
            error?.let { errorDelegate?.onError(it) }
        }
        // The level is chosen from the captured stack entry, not from topCommentFlow.
        if (currentReplyStack.comment != null) {
            commentClient.getCommentReplies(
                GetCommentRepliesRequestOptions(
                    currentReplyStack.comment.id,
                    sortingOption = commentSortFlow.value,
                    includeSelfBlocked = true
                ), pagination, callback
            )
        } else {
            commentClient.getComments(
                GetCommentsRequestOptions(
                    sortingOption = commentSortFlow.value,
                    topLevel = true,
                    includeSelfBlocked = true
                ),
                pagination,
                callback
            )
        }
    }

    override fun close() {
        // Saves both maps and the current count through the delegate, whose commentReplyMap,
        // originalCommentReplyMap and commentCount this class's init reads.
        commentLocalCacheDelegate?.saveHashmaps(commentReplyMap, originalCommentReplyMap)
        commentLocalCacheDelegate?.saveCommentCount(_commentsCountFlow.value)
    }
}
