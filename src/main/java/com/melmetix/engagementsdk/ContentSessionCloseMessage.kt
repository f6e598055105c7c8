/*
 * Function object that returns a fixed session-closing text on every call.
 */
package com.melmetix.engagementsdk

internal object ContentSessionCloseMessage : () -> Any {
    override fun invoke() = "Closing the Session"
}
