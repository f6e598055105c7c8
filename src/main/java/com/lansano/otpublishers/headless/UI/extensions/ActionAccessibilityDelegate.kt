/*
 * Adds a click action labelled with actionLabel to the host view's accessibility node, so
 * accessibility services describe a click on the view with that text.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ActionAccessibilityDelegate(val actionLabel: String): AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        // The default node info is filled in first, and the labelled action is then added on top
        // of it.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel
        ))
    }
}
