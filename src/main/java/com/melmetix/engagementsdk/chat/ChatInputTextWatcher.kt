/*
 * Keeps the chat input field consistent after every edit. Matched image codes become inline
 * images, which must stand alone in the field. Other text has its sticker codes replaced. The
 * containsImage flag carries state from one call to the next, so the first edit after an image
 * disappears clears the whole field.
 */
package com.melmetix.engagementsdk.chat

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import com.melmetix.engagementsdk.chat.stickerKeyboard.findImages
import com.melmetix.engagementsdk.chat.stickerKeyboard.replaceWithImages
import com.melmetix.engagementsdk.chat.stickerKeyboard.replaceWithStickers
import com.melmetix.engagementsdk.databinding.ChatInputBinding

class ChatInputTextWatcher(
    private val chatView: ChatView,
    private val binding: ChatInputBinding
) : TextWatcher {
    /**
     * True while the field holds an image match. The next edit without a match wipes the field.
     */
    var containsImage = false

    override fun afterTextChanged(s: Editable?) {
        val imageMatcher = findImages(s.toString())
        if (imageMatcher.find()) {
            containsImage = true
            replaceWithImages(
                s as Spannable,
                chatView.context,
                chatView.callback,
                true
            )
            // Text typed before the matched image is removed, so the image is left by itself.
            if (imageMatcher.start() > 0) {
                binding.edittextChatMessage.text?.delete(0, imageMatcher.start())
            }
            if (imageMatcher.end() < s.length) {
                binding.edittextChatMessage
                    .text?.delete(imageMatcher.end(), s.length)
            }
            // Moves the cursor to the end. A null text gives position 0.
            binding.edittextChatMessage.setSelection(binding.edittextChatMessage.text?.length ?: 0)
            if (binding.edittextChatMessage.text?.isNotEmpty() == true) {
                // Focus is requested only when something is left in the field.
                chatView.wouldUpdateChatInputAccessibiltyFocus(100)
            }
        } else if (containsImage) {
            // The flag is cleared before deleting. The delete runs this watcher again with empty
            // text, which then takes the sticker branch.
            containsImage = false
            if (s != null) {
                binding.edittextChatMessage.text?.delete(0, s.length)
            }
        } else {
            containsImage = false
            // With no image in the text, sticker codes are swapped in place. viewModel must be
            // non-null here, or the call throws.
            replaceWithStickers(
                s as Spannable,
                chatView.context,
                ChatInputStickerCallback(chatView.viewModel!!),
                binding.edittextChatMessage
            )
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
