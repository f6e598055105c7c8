/*
 * Lazily builds a debug line that names the view model and chat view through their toString.
 */
package com.melmetix.engagementsdk.chat

internal class SetSessionLogMessage(val model: ChatViewModel, val chatView: ChatView) : () -> String {

    override fun invoke(): String {
        return "SetSession ViewModel:$model , ChatView:$chatView"
    }

}
