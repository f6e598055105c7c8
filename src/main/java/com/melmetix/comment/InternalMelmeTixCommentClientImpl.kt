/*
 * Runs one comment board's comment and report operations over HTTP and hands each result or error
 * to a callback. Each lambda-form method runs its body inside safeCallBack from BaseClient. That
 * call supplies a pair: the first element gives the access token and user id, and the second gives
 * the report URL and client id. Most methods first await commentBoardDetailOnce for the board's
 * URL templates, put an id into a template, send the request through networkApiClient and parse
 * the body with processResult. The list methods keep the last page they got, per request-options
 * string, in four maps, so later NEXT or PREVIOUS calls follow that page's links.
 */
package com.melmetix.comment

import com.melmetix.BaseClient
import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.DismissAllReports
import com.melmetix.comment.models.DismissAllReportsForACommentRequestOptions
import com.melmetix.comment.models.DismissCommentReportRequestOptions
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.comment.models.UpdateCommentRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.processResult
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.suspendLazy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Internal implementation of [MelmeTixCommentClient] for a single comment board.
 *
 * @suppress
 *
 * @property networkApiClient [NetworkApiClient] for making GET/POST/PUT/PATCH/DELETE requests.
 * @property commentClient [MelmeTixCommentBoardClient] used to load the details of the comment board.
 * @property commentBoardId [String] is used to perform all the operation using the unique "commentBoardId".
 */
internal class InternalMelmeTixCommentClientImpl(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: kotlinx.coroutines.CoroutineScope,
    uiScope: kotlinx.coroutines.CoroutineScope,
    val networkApiClient: NetworkApiClient,
    private val commentClient: MelmeTixCommentBoardClient,
    private val commentBoardId: String,
) : MelmeTixCommentClient, BaseClient(
    configurationOnce, currentProfileOnce, sdkScope, uiScope
) {
    /**
     * Board details that supply the URL templates and board id for most methods. suspendCoroutine
     * bridges the callback-based getCommentBoardDetails into a coroutine: a non-null result
     * resumes it with the board, and a non-null error resumes it with an exception. A failed board
     * lookup therefore ends the calling method's block before any comment request is sent.
     */
    private val commentBoardDetailOnce =
        suspendLazy {
            val commentBoard = suspendCoroutine<CommentBoard> { cont ->
                commentClient.getCommentBoardDetails(
                    GetCommentBoardDetailRequestOptions(commentBoardId)
                ) { result, error ->
                    result?.let { cont.resume(it) }
                    // The error arrives as a String. Wrapping it in Exception makes the await in
                    // the calling method throw, so that method's block stops at its
                    // commentBoardDetailOnce() call.
                    error?.let { cont.resumeWithException(Exception(it)) }
                }
            }
            commentBoard
        }
    /**
     * Holds the last page of comment reports per GetCommentReportsRequestOptions.toString().
     * getCommentReports reads it to follow next/previous links and overwrites it after each parsed
     * page. Options whose strings are equal share one entry, so two callers with identical filters
     * move the same cursor.
     */
    private var commentsPaginatedResponseReport: MutableMap<String, PaginationResponse<CommentReport>> =
        mutableMapOf()
    /**
     * Holds the last page returned by getComments, keyed by the options' toString(). A null
     * options object is keyed by the string "null", because Kotlin's toString on a null receiver
     * returns that.
     */
    private var commentPaginatedResponse: MutableMap<String, PaginationResponse<Comment>> =
        mutableMapOf()
    /**
     * Plays the same role as commentPaginatedResponse but is owned by getCommentsPage. Paging
     * through getComments and getCommentsPage with equal options therefore keeps two independent
     * cursors.
     */
    private var commentListPaginatedResponse: MutableMap<String, PaginationResponse<Comment>> =
        mutableMapOf()
    /**
     * Holds the last page of replies per GetCommentRepliesRequestOptions.toString(). Only
     * getCommentReplies writes it; getCommentRepliesCount neither reads nor writes it.
     */
    private var commentRepliesPaginatedResponse: MutableMap<String, PaginationResponse<Comment>> =
        mutableMapOf()

    /**
     * Sends a PATCH to the comment's detail URL with the whole options object serialized as JSON,
     * and returns the server's comment. Unlike the list methods and addComment, it leaves isAuthor
     * and isDeletedBy as parsed.
     */
    override fun editComment(
        updateCommentRequestOptions: UpdateCommentRequestOptions,
        melmeTixCallback: (Comment?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        // Kotlin's String.replace swaps every occurrence. A template ending in
        // comments/{comment_id}/ with commentId 42 becomes comments/42/.
        val url = CommentBoard.commentDetailUrlTemplate.replace(
            oldValue = "{comment_id}",
            newValue = updateCommentRequestOptions.commentId
        )
        val response = networkApiClient.patch(
            url,
            toJsonString(updateCommentRequestOptions),
            it.first.accessToken
        )
        val result = response.processResult<Comment>()
        result
    }

    /**
     * Fetches one comment with a GET on the same detail template that editComment and
     * deleteComment fill, and returns it without isAuthor/isDeletedBy marking.
     */
    override fun getComment(
        getCommentRequestOptions: GetCommentRequestOptions,
        melmeTixCallback: (Comment?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val url = CommentBoard.commentDetailUrlTemplate
            .replace("{comment_id}", getCommentRequestOptions.commentId)
        val response =
            networkApiClient.get(url, it.first.accessToken)
        val result = response.processResult<Comment>()
        result
    }

    /**
     * Returns one page of replies to a parent comment. The first page needs two requests: one for
     * the parent comment, to learn its repliesUrl, and one for that URL. Later NEXT or PREVIOUS
     * calls use the links of the page stored for the same options string and skip the parent
     * lookup.
     */
    override fun getCommentReplies(
        getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<Comment>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        // The key is the options' toString(), so options that print differently get separate
        // cursors, each starting with no stored page.
        val pagination =
            commentRepliesPaginatedResponse[getCommentRepliesRequestOptions.toString()]
        val commentBoard = commentBoardDetailOnce()
        val accessToken = it.first.accessToken
        // The code picks a case here. With no stored page, or with FIRST, the else branch fetches
        // the parent comment. With a stored page, NEXT yields its next link and PREVIOUS its
        // previous link. For example, after a first page whose previous link is null, PREVIOUS
        // yields null and the check below throws.
        val response =
            if (pagination != null && melmeTixPagination != MelmeTixPagination.FIRST) {
                when (melmeTixPagination) {
                    MelmeTixPagination.NEXT -> pagination.next
                    MelmeTixPagination.PREVIOUS -> pagination.previous
                    else -> null
                }
            } else {
                // the first page comes from the replies url of the parent comment
                val url = commentBoard.commentDetailUrlTemplate
                    .replace("{comment_id}", getCommentRepliesRequestOptions.commentId)
                val temp = networkApiClient.get(url, accessToken)
                val pageResponse = temp.processResult<Comment>()
                pageResponse.repliesUrl
            }
        // A null link means the stored page has no neighbour in the requested direction. Throwing
        // here ends the block before any further request.
        if (response == null) throw Exception("No More data to load")

        // Both pairs are always built, even when sorting or withoutDeletedThread is null;
        // networkApiClient receives the values as they are.
        val queryParams = listOf(
            "ordering" to getCommentRepliesRequestOptions.sorting?.serializedName,
            "without_deleted_thread" to getCommentRepliesRequestOptions.withoutDeletedThread
        )
        // The same query parameters go onto next/previous links as well as onto the first-page
        // URL.
        val responseString = networkApiClient.get(response, accessToken, queryParams = queryParams)
        // The also block runs only if processResult returns. If it throws, the cursor from the
        // earlier call stays in place.
        val pageResponseComment = responseString.processResult<PaginationResponse<Comment>>().also {
            commentRepliesPaginatedResponse[getCommentRepliesRequestOptions.toString()] = it
        }
        // Each comment is copied with isAuthor true when its author id equals it.first.id, and
        // isDeletedBy true when deletedBy equals that id. The stored page keeps the comments as
        // parsed, without this marking.
        pageResponseComment.results.map { comment ->
            comment.copy(
                isAuthor = (comment.author.id == it.first.id),
                isDeletedBy = (comment.deletedBy == it.first.id)
            )
        }
    }

    /**
     * Counts replies the way getCommentReplies reaches its first page: fetch the parent comment,
     * then request its repliesUrl with the same ordering and without_deleted_thread pairs. It
     * returns only the page's count and never touches the replies cursor.
     */
    override fun getCommentRepliesCount(
        getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions,
        melmeTixCallback: (Int?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val commentBoard = commentBoardDetailOnce()
        val url = commentBoard.commentDetailUrlTemplate
            .replace("{comment_id}", getCommentRepliesRequestOptions.commentId)
        val accessToken = it.first.accessToken
        val response = networkApiClient.get(url, accessToken)
        val comment = response.processResult<Comment>()
        val responseString =
            networkApiClient.get(
                comment.repliesUrl,
                accessToken,
                queryParams = listOf(
                    "ordering" to getCommentRepliesRequestOptions.sorting?.serializedName,
                    "without_deleted_thread" to getCommentRepliesRequestOptions.withoutDeletedThread
                )
            )
        val pageResponseComment = responseString.processResult<PaginationResponse<Comment>>()
        // The value is the count field of the page body, not the length of its results list.
        pageResponseComment.count
    }

    /**
     * Returns one page of the board's comments as a list. Unlike getCommentReplies, FIRST with a
     * stored page goes straight back to commentsUrl, and with no stored page every pagination
     * value, NEXT included, starts from commentsUrl.
     */
    override fun getComments(
        getCommentsRequestOptions: GetCommentsRequestOptions?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<Comment>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback = melmeTixCallback) {
        val pagination = commentPaginatedResponse[getCommentsRequestOptions.toString()]
        val CommentBoard = commentBoardDetailOnce()
        // Example: a first call with NEXT and no stored entry requests commentsUrl. A second NEXT
        // uses that page's next link. A later FIRST returns to commentsUrl and, once parsed,
        // replaces the stored page.
        val response =
            if (pagination != null) {
                if (melmeTixPagination == MelmeTixPagination.FIRST) {
                    CommentBoard.commentsUrl
                } else {
                    when (melmeTixPagination) {
                        MelmeTixPagination.NEXT -> pagination.next
                        MelmeTixPagination.PREVIOUS -> pagination.previous
                        else -> null
                    }
                }
            } else {
                CommentBoard.commentsUrl
            }
        // This is reached only when a stored page's next or previous link is null.
        if (response == null) throw Exception("No More data to load")
        // Only options that are set become parameters, so a null options object sends no query
        // parameters. Booleans are sent as the strings true or false; repliedSince, repliedUntil,
        // since and until are passed as their own values.
        val queryMap = mutableListOf<Pair<String, Any?>>().apply {
            getCommentsRequestOptions?.sorting?.let { add("ordering" to it.serializedName) }
            getCommentsRequestOptions?.repliedSince?.let { add("replied_since" to it) }
            getCommentsRequestOptions?.repliedUntil?.let { add("replied_until" to it) }
            getCommentsRequestOptions?.since?.let { add("since" to it) }
            getCommentsRequestOptions?.until?.let { add("until" to it) }
            getCommentsRequestOptions?.isReported?.let { add("is_reported" to it.toString()) }
            getCommentsRequestOptions?.topLevel?.let { add("top_level" to it.toString()) }
            getCommentsRequestOptions?.withoutDeletedThread?.let {
                add(
                    "without_deleted_thread" to
                    it.toString()
                )
            }
        }
        val responseString = networkApiClient.get(response, it.first.accessToken, queryMap)
        // The page is stored under the same key read above, so the next call with equal options
        // continues from it.
        val pageResponseComment = responseString.processResult<PaginationResponse<Comment>>().also {
            commentPaginatedResponse[getCommentsRequestOptions.toString()] = it
        }
        // The caller gets marked copies, as in getCommentReplies; the stored page keeps the parsed
        // values.
        pageResponseComment.results.map { comment ->
            comment.copy(
                isAuthor = (comment.author.id == it.first.id),
                isDeletedBy = (comment.deletedBy == it.first.id)
            )
        }
    }

    /**
     * Chooses the URL and builds the query parameters exactly as getComments does. It returns the
     * whole PaginationResponse with marked results, so callers also get count and the
     * next/previous links. It keeps its own cursor map.
     */
    override fun getCommentsPage(
        getCommentsRequestOptions: GetCommentsRequestOptions?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (PaginationResponse<Comment>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback = melmeTixCallback) {
        val pagination = commentListPaginatedResponse[getCommentsRequestOptions.toString()]
        val CommentBoard = commentBoardDetailOnce()
        val response =
            if (pagination != null) {
                if (melmeTixPagination == MelmeTixPagination.FIRST) {
                    CommentBoard.commentsUrl
                } else {
                    when (melmeTixPagination) {
                        MelmeTixPagination.NEXT -> pagination.next
                        MelmeTixPagination.PREVIOUS -> pagination.previous
                        else -> null
                    }
                }
            } else {
                CommentBoard.commentsUrl
            }
        if (response == null) throw Exception("No More data to load")
        val queryParams = mutableListOf<Pair<String, Any?>>().apply {
            getCommentsRequestOptions?.sorting?.let { add("ordering" to it.serializedName) }
            getCommentsRequestOptions?.repliedSince?.let { add("replied_since" to it) }
            getCommentsRequestOptions?.repliedUntil?.let { add("replied_until" to it) }
            getCommentsRequestOptions?.since?.let { add("since" to it) }
            getCommentsRequestOptions?.until?.let { add("until" to it) }
            getCommentsRequestOptions?.isReported?.let { add("is_reported" to it.toString()) }
            getCommentsRequestOptions?.topLevel?.let { add("top_level" to it.toString()) }
            getCommentsRequestOptions?.withoutDeletedThread?.let {
                add(
                    "without_deleted_thread" to
                    it.toString()
                )
            }
        }
        val responseString =
            networkApiClient.get(response, it.first.accessToken, queryParams = queryParams)
        val pageResponseComment = responseString.processResult<PaginationResponse<Comment>>().also {
            commentListPaginatedResponse[getCommentsRequestOptions.toString()] = it
        }
        val markedComments = pageResponseComment.results.map { comment ->
            comment.copy(
                isAuthor = (comment.author.id == it.first.id),
                isDeletedBy = (comment.deletedBy == it.first.id)
            )
        }
        // copy keeps the server's count and links and swaps in only the marked results.
        pageResponseComment.copy(results = markedComments)
    }

    /**
     * Always requests commentsUrl, ignores every stored cursor, writes none, and returns the count
     * field of that first page. It builds its filters from the same option fields as getComments,
     * so the count matches the list those options select.
     */
    override fun getCommentsCount(
        getCommentsRequestOptions: GetCommentsRequestOptions?,
        melmeTixCallback: (Int?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback = melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val response = CommentBoard.commentsUrl
        val queryParams = mutableListOf<Pair<String, Any?>>().apply {
            getCommentsRequestOptions?.sorting?.let { add("ordering" to it.serializedName) }
            getCommentsRequestOptions?.repliedSince?.let { add("replied_since" to it) }
            getCommentsRequestOptions?.repliedUntil?.let { add("replied_until" to it) }
            getCommentsRequestOptions?.since?.let { add("since" to it) }
            getCommentsRequestOptions?.until?.let { add("until" to it) }
            getCommentsRequestOptions?.isReported?.let { add("is_reported" to it.toString()) }
            getCommentsRequestOptions?.topLevel?.let { add("top_level" to it.toString()) }
            getCommentsRequestOptions?.withoutDeletedThread?.let {
                add(
                    "without_deleted_thread" to
                    it.toString()
                )
            }
            getCommentsRequestOptions?.topLevel?.let {
                add(
                    "top_level" to
                    if (it) "true" else "false"
                )
            }
            getCommentsRequestOptions?.withoutDeletedThread?.let {
                add(
                    "without_deleted_thread" to
                    if (it) "true" else "false"
                )
            }
        }
        val responseString = networkApiClient.get(response, it.first.accessToken, queryParams)
        responseString.processResult<PaginationResponse<Comment>>().count
    }

    /**
     * Posts to commentsUrl. Before serialization, apply sets commentBoardId on the caller's own
     * options object to the board's id. The object passed in is therefore changed, and any board
     * id it held is replaced.
     */
    override fun addComment(
        addCommentRequestOptions: AddCommentRequestOptions,
        melmeTixCallback: (Comment?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val response =
            networkApiClient.post(CommentBoard.commentsUrl, toJsonString(addCommentRequestOptions.apply {
                this.commentBoardId = CommentBoard.id
            }), it.first.accessToken)
        // The new comment is marked like listed comments, so isAuthor is true whenever the author
        // id matches it.first.id.
        val comment = response.processResult<Comment>()
        comment.copy(
            isAuthor = (comment.author.id == it.first.id),
            isDeletedBy = (comment.deletedBy == it.first.id)
        )
    }

    /**
     * Posts to the same commentsUrl as addComment, with the board id filled in the same way on the
     * caller's object. The request differs from addComment only in the type of options serialized.
     * The reply is returned without isAuthor/isDeletedBy marking.
     */
    override fun addCommentReply(
        addCommentReplyRequestOptions: AddCommentReplyRequestOptions,
        melmeTixCallback: (Comment?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val response =
            networkApiClient.post(CommentBoard.commentsUrl, toJsonString(addCommentReplyRequestOptions.apply {
                this.commentBoardId = CommentBoard.id
            }), it.first.accessToken)
        response.processResult<Comment>()
    }

    /**
     * Sends DELETE to the filled detail template and parses the body as MelmeTixEmptyResponse. No
     * cursor map is updated, so a stored page still holds the comment until that page is fetched
     * again.
     */
    override fun deleteComment(
        deleteCommentRequestOptions: DeleteCommentRequestOptions,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val url = CommentBoard.commentDetailUrlTemplate.replace(
            "{comment_id}",
            deleteCommentRequestOptions.commentId
        )
        val response = networkApiClient.delete(url, it.first.accessToken)
        response.processResult<MelmeTixEmptyResponse>()
    }

    /**
     * Posts the serialized options to commentReportUrl from the second element of safeCallBack's
     * pair, not from the board details, so it does not await the board lookup.
     */
    override fun createCommentReport(
        createCommentReportRequestOptions: CreateCommentReportRequestOptions,
        melmeTixCallback: (CommentReport?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = it.second
        val response =
            networkApiClient.post(
                CommentBoard.commentReportUrl,
                toJsonString(createCommentReportRequestOptions),
                it.first.accessToken
            )
        response.processResult<CommentReport>()
    }

    /**
     * Fills {comment_report_id} in the board's report detail template and sends DELETE. The
     * reports cursor is left unchanged.
     */
    override fun deleteCommentReport(
        deleteCommentReportRequestOptions: DeleteCommentReportRequestOptions,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback = melmeTixCallback) {
        val commentBoard = commentBoardDetailOnce()
        val url = commentBoard.commentReportDetailUrlTemplate.replace(
            "{comment_report_id}",
            deleteCommentReportRequestOptions.commentReportId
        )
        val response = networkApiClient.delete(url, it.first.accessToken)
        response.processResult<MelmeTixEmptyResponse>()
    }

    /**
     * Dismissal is a PATCH whose JSON body holds only report_status set to dismissed. The report
     * id from the options goes into the URL; no other option field is sent.
     */
    override fun dismissCommentReport(
        dismissCommentReportRequestOptions: DismissCommentReportRequestOptions,
        melmeTixCallback: (CommentReport?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val commentBoard = commentBoardDetailOnce()
        val url = commentBoard.commentReportDetailUrlTemplate.replace(
            "{comment_report_id}",
            dismissCommentReportRequestOptions.commentReportId
        )
        val response =
            networkApiClient.patch(
                url,
                toJsonString(mapOf("report_status" to "dismissed")),
                it.first.accessToken
            )
        response.processResult<CommentReport>()
    }

    /**
     * Fills {comment_id} in a separate template, so the target is the comment rather than one
     * report id. It sends the same dismissed body and parses the reply as DismissAllReports.
     */
    override fun dismissAllCommentReports(
        dismissAllReportsForACommentRequestOptions: DismissAllReportsForACommentRequestOptions,
        melmeTixCallback: (DismissAllReports?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val url = CommentBoard.dismissReportedCommentUrlTemplate.replace(
            "{comment_id}",
            dismissAllReportsForACommentRequestOptions.commentId
        )
        val response =
            networkApiClient.patch(
                url,
                toJsonString(mapOf("report_status" to "dismissed")),
                it.first.accessToken
            )
        response.processResult<DismissAllReports>()
    }

    /**
     * Sends a GET to the filled report detail template and returns the parsed CommentReport; no
     * cursor is involved.
     */
    override fun getCommentReport(
        getCommentReportRequestOptions: GetCommentReportRequestOptions,
        melmeTixCallback: (CommentReport?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val CommentBoard = commentBoardDetailOnce()
        val url = CommentBoard.commentReportDetailUrlTemplate.replace(
            "{comment_report_id}",
            getCommentReportRequestOptions.commentReportId
        )
        val response =
            networkApiClient.get(url, it.first.accessToken)
        response.processResult<CommentReport>()
    }

    /**
     * Pages through reports using commentReportUrl and clientId from the second element of
     * safeCallBack's pair; like createCommentReport, it never awaits the board details. It chooses
     * the URL as getComments does: no stored page or FIRST gives commentReportUrl, otherwise the
     * stored page's next or previous link.
     */
    override fun getCommentReports(
        getCommentReportsRequestOptions: GetCommentReportsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<CommentReport>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) {
        val pagination =
            commentsPaginatedResponseReport[getCommentReportsRequestOptions.toString()]
        val response =
            if (pagination != null) {
                if (melmeTixPagination == MelmeTixPagination.FIRST) {
                    it.second.commentReportUrl
                } else {
                    when (melmeTixPagination) {
                        MelmeTixPagination.NEXT -> pagination.next
                        MelmeTixPagination.PREVIOUS -> pagination.previous
                        else -> null
                    }
                }
            } else {
                it.second.commentReportUrl
            }
        if (response == null) throw Exception("No More data to load")
        // client_id is always sent. comment_board_id, comment_id and report_status are added only
        // when set, so the board filter comes from the options, not from this client's
        // commentBoardId.
        val queryMap = mutableListOf<Pair<String, Any?>>().apply {
            add("client_id" to it.second.clientId)
            getCommentReportsRequestOptions.commentBoardId?.let { add("comment_board_id" to it) }
            getCommentReportsRequestOptions.commentId?.let { add("comment_id" to it) }
            getCommentReportsRequestOptions.reportStatus?.let { add("report_status" to it.serializedName) }
        }
        val responseString = networkApiClient.get(response, it.first.accessToken, queryMap)
        val pageResponseComment = responseString.processResult<PaginationResponse<CommentReport>>().also {
            commentsPaginatedResponseReport[getCommentReportsRequestOptions.toString()] = it
        }
        // The page was stored before this check. If results is null, the cursor is still updated
        // while the caller gets the exception.
        pageResponseComment.results ?: throw Exception("No More data to load")
    }

    /**
     * Each overload taking a MelmeTixCallback adapts it with toNewCallback and delegates to the
     * lambda form above, where all request logic lives.
     */
    override fun addComment(
        addCommentRequestOptions: AddCommentRequestOptions,
        melmeTixCallback: MelmeTixCallback<Comment>
    ) = addComment(addCommentRequestOptions, toNewCallback(melmeTixCallback))

    override fun addCommentReply(
        addCommentReplyRequestOptions: AddCommentReplyRequestOptions,
        melmeTixCallback: MelmeTixCallback<Comment>
    ) = addCommentReply(addCommentReplyRequestOptions, toNewCallback(melmeTixCallback))

    override fun createCommentReport(
        createCommentReportRequestOptions: CreateCommentReportRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentReport>
    ) = createCommentReport(
        createCommentReportRequestOptions,
        toNewCallback(melmeTixCallback)
    )

    override fun deleteComment(
        deleteCommentRequestOptions: DeleteCommentRequestOptions,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) = deleteComment(deleteCommentRequestOptions, toNewCallback(melmeTixCallback))

    override fun deleteCommentReport(
        deleteCommentReportRequestOptions: DeleteCommentReportRequestOptions,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) = deleteCommentReport(
        deleteCommentReportRequestOptions,
        toNewCallback(melmeTixCallback)
    )

    override fun dismissAllCommentReports(
        dismissAllReportsForACommentRequestOptions: DismissAllReportsForACommentRequestOptions,
        melmeTixCallback: MelmeTixCallback<DismissAllReports>
    ) = dismissAllCommentReports(
        dismissAllReportsForACommentRequestOptions,
        toNewCallback(melmeTixCallback)
    )

    override fun dismissCommentReport(
        dismissCommentReportRequestOptions: DismissCommentReportRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentReport>
    ) = dismissCommentReport(
        dismissCommentReportRequestOptions,
        toNewCallback(melmeTixCallback)
    )

    override fun editComment(
        updateCommentRequestOptions: UpdateCommentRequestOptions,
        melmeTixCallback: MelmeTixCallback<Comment>
    ) = editComment(updateCommentRequestOptions, toNewCallback(melmeTixCallback))

    override fun getComment(
        getCommentRequestOptions: GetCommentRequestOptions,
        melmeTixCallback: MelmeTixCallback<Comment>
    ) = getComment(getCommentRequestOptions, toNewCallback(melmeTixCallback))

    override fun getCommentReport(
        getCommentReportRequestOptions: GetCommentReportRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentReport>
    ) = getCommentReport(
        getCommentReportRequestOptions, toNewCallback(melmeTixCallback)
    )

    /**
     * The pagination value passes through unchanged, so for equal options this form shares the
     * replies cursor with the lambda form.
     */
    override fun getCommentReplies(
        getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<Comment>>
    ) = getCommentReplies(getCommentRepliesRequestOptions, melmeTixPagination, toNewCallback(melmeTixCallback))

    /**
     * As with replies, the pagination value is forwarded as given, so both forms read and write
     * the same reports cursor entry.
     */
    override fun getCommentReports(
        getCommentReportsRequestOptions: GetCommentReportsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<CommentReport>>
    ) = getCommentReports(
        getCommentReportsRequestOptions,
        melmeTixPagination,
        toNewCallback(melmeTixCallback)
    )
}
