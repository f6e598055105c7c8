package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.model.WidgetImpressions

interface MelmeTixWidgetMediator {
    /**
     * Same request as the MelmeTixCallback overload, but reported through a lambda with a nullable
     * error message.
     */
    fun registerImpression(impressionUrl: String,  callback: (result: WidgetImpressions, error: String?) -> Unit)

    fun registerImpression(impressionUrl: String, impressionsResult: MelmeTixCallback<WidgetImpressions>)

    val widgetData: Resource

    fun markAsInteractive()

    fun finish()
}
