/*
 * Invokes the callback with whatever value the ObjectRef currently holds.
 */
package app.blaze.internal

import kotlin.jvm.internal.Ref.ObjectRef

internal fun callEmitCallback(callback: (Any?) -> Unit, pairHolder: ObjectRef<*>) {
    callback(pairHolder.element)
}
