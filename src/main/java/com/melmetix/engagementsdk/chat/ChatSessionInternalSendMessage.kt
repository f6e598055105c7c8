/*
 * Turns the caller's text or image arguments into a complete outgoing message for the current
 * profile and room, then passes it through an optional veto, an early callback, a connection check
 * and the session's send queue. For an image, the bytes are read locally or downloaded, measured,
 * and uploaded as multipart data to the room's upload URL. The returned URL replaces the original
 * before the message is queued. Once the room is connected, analytics tracking is attempted after
 * the send path, whichever branch ran.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.ImageResource
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.utils.CoreEpochTime
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.melmetix.utils.processResult
import kotlinx.coroutines.CoroutineScope
import java.io.InputStream
import java.util.UUID

/**
 * Builds the outgoing message, lets the interceptor veto it, reports it early through
 * preMelmeTixCallback, then queues it. Images are uploaded first so the queued message carries the
 * uploaded URL.
 */
internal suspend fun ChatSession.performInternalSendMessage(
    imageUrl: String?,
    imageWidth: Int?,
    imageHeight: Int?,
    message: String,
    timeData: CoreEpochTime,
    parentChatMessage: MelmeTixChatMessage?,
    messageMetadata: Map<String, Any>,
    chatInterceptor: Function1<MelmeTixChatMessage, Boolean>?,
    preMelmeTixCallback: Function2<MelmeTixChatMessage?, String?, Unit>,
    callback: Function2<MelmeTixChatMessage?, String?, Unit>,
) {
    // A non-null imageUrl yields an image-only message with null text; otherwise the text becomes
    // the message body and the image fields stay unset.
    val imageMelmeTixChatMessage: MelmeTixChatMessage =
        imageUrl?.let {
            MelmeTixChatMessage(
                message = null,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
            )
        } ?: MelmeTixChatMessage(message = message)
    // The event type follows the same choice: IMAGE_CREATED when imageUrl is given, otherwise
    // MESSAGE_CREATED.
    imageMelmeTixChatMessage.messageEvent = imageUrl?.let {
        PubnubChatEventType.IMAGE_CREATED
    } ?: PubnubChatEventType.MESSAGE_CREATED
    imageMelmeTixChatMessage.customData = ""
    imageMelmeTixChatMessage.senderId = this.currentProfileOnce.invoke().id
    imageMelmeTixChatMessage.nickname = this.currentProfileOnce.invoke().nickname
    imageMelmeTixChatMessage.profilePic = this.avatarUrl
    imageMelmeTixChatMessage.fromMe = true
    imageMelmeTixChatMessage.timeStamp = timeData.timeSinceEpochInMs.toString()
    imageMelmeTixChatMessage.quoteMessage = parentChatMessage
    // A fresh random id on every call, so sending the same text twice still gives two distinct
    // client ids.
    imageMelmeTixChatMessage.clientMessageId = UUID.randomUUID().toString()
    imageMelmeTixChatMessage.chatRoomId = this.currentChatRoomId
    imageMelmeTixChatMessage.messageMetadata = messageMetadata
    imageMelmeTixChatMessage.filteredMessage = null
    imageMelmeTixChatMessage.contentFilter = null
    // Null when there is no parent message, matching quoteMessage above.
    imageMelmeTixChatMessage.quoteMessageID = parentChatMessage?.id
    // Only an explicit false blocks the send; a null interceptor or a true result continues. A
    // blocked message is never queued, and the final callback is never called.
    if (chatInterceptor?.invoke(imageMelmeTixChatMessage) == false) {
        preMelmeTixCallback.invoke(
            null,
            "Not allowed to send Message using Chat Interceptor",
        )
    } else {
        this.preLoadMessageImages(imageMelmeTixChatMessage)
        // This fires before the room check, so an unconnected room calls preMelmeTixCallback
        // twice: first with the message, then with an error.
        preMelmeTixCallback.invoke(imageMelmeTixChatMessage, null)
        // A room counts as connected only when its chatroomMessageUrl is non-null. Otherwise the
        // error goes to both the early callback and the error delegate, and nothing is queued or
        // tracked.
        if (this.currentChatRoomFlow.value?.chatroomMessageUrl == null) {
            preMelmeTixCallback.invoke(
                null,
                "Current ChatRoom not connected",
            )
            val errorDelegate: ErrorDelegate? = this.errorDelegate
            if (errorDelegate != null) {
                errorDelegate.onError("Current ChatRoom not connected")
            }
        } else {
            // The interceptor received this same message and its fields are mutable, so the stored
            // imageUrl is checked as well; if either is null, the message goes out as plain text.
            if (imageUrl == null || imageMelmeTixChatMessage.imageUrl == null) {
                this.addMessageToQueue(
                    imageMelmeTixChatMessage,
                    timeData,
                    callback,
                )
            } else {
                val imageUrl = imageMelmeTixChatMessage.imageUrl!!
                log(CoroutineScope::class.java, LogLevel.Debug) { "Image Url: $imageUrl" }
                // Local content is read directly, remote images are downloaded first
                val inputStream: InputStream? = if (isPlatformLocalContentImageUrl(imageUrl)) {
                    getInputStreamForImageUrl(imageUrl)
                } else {
                    networkApiClient.getInputStreamForDownloadFileFromUrl(imageUrl)
                }
                // With no stream, nothing is queued, the callback is never invoked, and only an
                // error is logged.
                inputStream?.use { stream ->
                    val imageByteArray: ByteArray = stream.readBytes()
                    val imageSize: ImageSize = getSizeOfImage(imageByteArray)
                    // Caller-supplied dimensions win and the measured size only fills gaps; for
                    // example, width 300 with a null height keeps 300 and takes the height from
                    // the bytes.
                    imageMelmeTixChatMessage.imageWidth =
                        imageWidth ?: imageSize.width
                    imageMelmeTixChatMessage.imageHeight =
                        imageHeight ?: imageSize.height
                    // Whatever the source format, the bytes are always sent named image.png with
                    // type image/png. The room is read again from the flow at upload time.
                    val imageResource: ImageResource = networkApiClient.multipartFormData(
                        currentChatRoomFlow.value!!.uploadUrl,
                        "image",
                        "image.png",
                        imageByteArray,
                        "image/png",
                        null,
                        emptyMap(),
                    ).processResult<ImageResource>()
                    log(CoroutineScope::class.java, LogLevel.Debug) { "Image Size: $imageSize" }
                    imageMelmeTixChatMessage.messageEvent = PubnubChatEventType.IMAGE_CREATED
                    imageMelmeTixChatMessage.imageUrl = imageResource.image_url
                    // After upload, the text is set to an empty string rather than left null.
                    imageMelmeTixChatMessage.message = ""
                    this.addMessageToQueue(
                        imageMelmeTixChatMessage,
                        timeData,
                        callback,
                    )
                    // Ending with Unit makes the block's result non-null, so the elvis log runs
                    // only when no stream was obtained.
                    Unit
                } ?: log(CoroutineScope::class.java, LogLevel.Error) { "Unable to read image" }
            }
            val chatRoom: ChatRoom? = this.currentChatRoomFlow.value
            val chatRoomId = chatRoom?.id
            if (chatRoom != null && chatRoomId != null) {
                // This function never assigns the message's id field, so tracking depends on it
                // being set elsewhere; when it is null, only a debug line is written.
                val msgId: String? = imageMelmeTixChatMessage.id
                if (msgId != null) {
                    // The image flag comes from the original imageUrl argument, not from the
                    // uploaded URL.
                    this.analyticsService.trackMessageSent(
                        msgId,
                        imageMelmeTixChatMessage.message,
                        (imageUrl != null),
                        chatRoomId,
                    )
                } else {
                    log(CoroutineScope::class.java, LogLevel.Debug) { "Message id is null" }
                }
            } else {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Chat room is null" }
            }
        }
    }
}
