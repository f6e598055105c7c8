/*
 * No-op action object; invoking it does nothing and returns Unit.
 */
package com.melmetix.engagementsdk

internal object WidgetModelFromJsonEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
