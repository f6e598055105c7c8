/*
 * Connects chat session flows to the chat view model. Two coroutines are launched in the given
 * scope. The first reacts to the session going idle by either marking the chat unloaded or showing
 * an empty message list. The second reacts to update emissions by fetching sticker packs and, when
 * requested, reactions, then preloading their images. Both cast the session to ChatSession, so any
 * other implementation fails at that cast.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.utils.safeCallBack
import com.melmetix.engagementsdk.chat.chatreaction.Reaction
import com.melmetix.engagementsdk.chat.stickerKeyboard.StickerPack
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatSessionCollectors(
    val session: MelmeTixChatSession,
    val chatViewModel: ChatViewModel,
    val view: ChatView
) {

    /**
     * Returns right after launching both collectors, which keep running until the scope is
     * cancelled.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            (session as ChatSession).chatSessionIdleFlow.collect {
                if (it) {
                    // With no room there is nothing to show, so the loaded flag is cleared; with a
                    // room, an empty list is shown for the current profile before loading is
                    // marked complete.
                    if (session.currentChatRoomFlow.value == null) {
                        chatViewModel.chatLoaded = false
                    } else {
                        chatViewModel.displayChatMessages(
                            listOf(),
                            chatViewModel.currentProfileOnce().id
                        )
                        chatViewModel.loadingCompleted()
                    }
                }
            }
        }
        scope.launch {
            (session as ChatSession).updateUrlFlow.collect {
                // Null emissions are skipped; each non-null one fetches sticker packs again.
                it?.let {
                    session.getStickerPacks(object : MelmeTixCallback<List<StickerPack>>() {
                        override fun onResponse(
                            stickerPackList: List<StickerPack>?,
                            error: String?
                        ) {
                            stickerPackList?.let {
                                chatViewModel.stickerPackListFlow.value = stickerPackList
                                chatViewModel.uiScope.launch {
                                    stickerPackList.forEach {
                                        (session as ChatSession).preLoadImage(it.file)
                                        it.stickers.forEach { sticker ->
                                            (session as ChatSession).preLoadImage(sticker.file)
                                        }
                                    }
                                    // The adapter is refreshed only when the chat is loaded, after
                                    // preloads have been requested for every pack and sticker
                                    // image.
                                    if (chatViewModel.chatLoaded) {
                                        chatViewModel.chatAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
                    // The second component decides whether reactions are fetched too; a false
                    // value refreshes stickers only.
                    if (it.second) {
                        session.getReactions(object : MelmeTixCallback<List<Reaction>>() {
                            override fun onResponse(reactionList: List<Reaction>?, error: String?) {
                                reactionList?.let {
                                    // Hands over an ArrayList copy; view.viewModel must be
                                    // non-null here, or this throws.
                                    view.viewModel!!.setChatReactions(ArrayList(reactionList))
                                    reactionList.forEach {
                                        safeCallBack(chatViewModel.uiScope) {
                                            (session as ChatSession).preLoadImage(it.file)
                                        }
                                    }
                                }
                                error?.let { error ->
                                    log(javaClass, LogLevel.Error) { error }
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
