/*
 * Lets a host supply the snap-to-live view and apply its constraints to the chat view's
 * ConstraintSet.
 */
package com.melmetix.engagementsdk.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

interface ChatSnapToLiveDelegate {
    val snapToLiveView: View
    fun applyConstraintsOnChatViewForSnapToLiveView(constraintSet: ConstraintSet, viewId: Int)
}
