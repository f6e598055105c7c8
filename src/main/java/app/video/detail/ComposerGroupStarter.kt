package app.video.detail

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

/** Creates an empty object reference and opens a replaceable group with the given key. */
fun startGroupWithRef(composer: Composer, key: Int): Ref.ObjectRef<Any?> {
    val ref = Ref.ObjectRef<Any?>()
    // The caller must close this group with a matching endReplaceableGroup on the same composer.
    composer.startReplaceableGroup(key)
    return ref
}
