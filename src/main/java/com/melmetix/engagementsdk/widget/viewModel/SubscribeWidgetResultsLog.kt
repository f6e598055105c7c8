/*
 * Lazily builds log text naming a results channel and the view model subscribing to it, using the
 * model's string form.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class SubscribeWidgetResultsLog(private val channelName: String, private val model: BaseViewModel) : () -> Any {
    override fun invoke() = "BaseViewModel:subscribeWidgetResults:$channelName, $model"
}
