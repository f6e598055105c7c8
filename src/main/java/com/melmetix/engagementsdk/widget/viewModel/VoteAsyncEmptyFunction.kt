/*
 * A zero-argument function object that does nothing and returns Unit.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object VoteAsyncEmptyFunction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
