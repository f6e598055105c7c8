/*
 * Lambda that returns the fixed closed-session text; callers invoke it to get the string.
 */
package com.melmetix.engagementsdk.chat

internal val ChatSessionClosedMessage = { "Session is closed" }
