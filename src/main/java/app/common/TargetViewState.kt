/*
 * Mutable holder that pairs a view with an active flag and a set of tracked objects.
 */
package app.common

import android.view.View

class TargetViewState(targetView: View) {
    val view: View = targetView
    var isActive: Boolean = false
    val tracked: MutableSet<Any> = mutableSetOf()
}
