/*
 * Holds compile-time string constants for the chat package: event names, error message texts,
 * placeholder tokens and keys. All but one are internal, so only the delegate key is visible
 * outside the module. As const vals, each is inlined where it is used.
 */
package com.melmetix.chat.utils

/**
 * Event names mix underscore and hyphen forms, so any string matching on them must use these exact
 * values.
 */
internal const val EVENT_MESSAGE_CANNOT_SEND = "message_cannot_send"
internal const val EVENT_NEW_MESSAGE = "new-message"
internal const val EVENT_MESSAGE_DELETED = "deletion"
internal const val EVENT_LOADING_STARTED = "loading-started"
internal const val EVENT_LOADING_COMPLETE = "loading-complete"
internal const val CHATROOM_NOT_FOUND = "ChatRoom Not Found"
/**
 * The wording differs from CHAT_SESSION_NOT_IDLE below. The two texts are not equal, so code that
 * compares message text must use the same constant that produced it.
 */
internal const val CHATSESSION_NOT_IDLE = "Chat Session not Idle"
internal const val SESSION_CLOSED = "Session is closed"
internal const val MESSAGE_NOT_FOUND = "Message not found"
internal const val NO_REACTIONS_AVAILABLE = "No List of Reactions in Reaction Pack"
internal const val CHAT_REACTION_REPOSITORY_NULL = "Chat Reaction repository is null"
internal const val CHAT_PROVIDER = "pubnub"
internal const val NO_REACTION = "No Reaction found"
internal const val CHAT_ROOM_ID = "chat_room_id"
internal const val CHATROOM_MESSAGE_URL_NOT_FOUND = "Chat Room Message Url not found"
internal const val CUSTOM_MESSAGE_URL_IS_NULL = "Custom Message Url is Null"
internal const val STICKER_PACK_REPOSITORY_NULL = "StickerPack repository is null"
internal const val CHAT_SESSION_NOT_IDLE = "Chat Session is not Idle"
internal const val CHATROOM_NOT_TOKEN_GATED = "ChatRoom is not Token Gated."
internal const val TOKEN_GATING_ACCESS_URL_NOT_FOUND = "Token gating access url not found."
internal const val WALLET_ADDRESS_EMPTY = "Wallet Address cannot be Empty"
internal const val ALREADY_CONNECTED_TO_CHATROOM_ERROR = "Already Connected to ChatRoom"
internal const val MESSAGE_CANNOT_BE_EMPTY = "Message cannot be empty"
internal const val CHATRROM_MESSAGE_COUNT_URL_NOTFOUND = "Chat Room MessageCount Url not found"
internal const val MUTED_STATUS_URL_NOT_FOUND = "Muted Status Url Not found"
/**
 * Each literal includes its braces, so a replace on it matches only the whole token.
 */
internal const val TEMPLATE_PROFILE_ID = "{profile_id}"
internal const val TEMPLATE_INVITED_BY_ID = "{invited_by_id}"
internal const val TEMPLATE_WALLET_ADDRESS = "{wallet_address}"
internal const val TEMPLATE_STATUS = "{status}"
internal const val CHAT_ROOM_ID_EMPTY = "ChatRoom Id cannot be Empty"
internal const val NO_ACTIVE_CHATROOM = "No Active Chat Room"
internal const val PAGE_SIZE = "page_size"
internal const val CHAT_ROOM_DETAILS_NULL = "Chat Room Details is Null"

/**
 * Public, unlike the rest, so it is the only constant here readable outside the module.
 */
const val INTEGRATOR_USED_CHATROOM_DELEGATE_KEY = "IntegratorUsedChatRoomDelegate"
