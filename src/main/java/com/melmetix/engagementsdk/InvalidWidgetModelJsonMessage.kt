/*
 * Function object that returns a fixed text reporting that invalid widget model JSON was passed.
 */
package com.melmetix.engagementsdk

internal object InvalidWidgetModelJsonMessage : () -> Any {
    override fun invoke() = "Invalid json passed for get WidgetModel"
}
