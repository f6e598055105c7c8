/*
 * Supplies a fixed log message reporting a blocked profile, built when invoked.
 */
package com.melmetix.engagementsdk.chat

internal object ChatSessionProfileBlockedLog : () -> String {
    override fun invoke() = "profile is blocked"
}
