/*
 * Pairs a widget type with its resource in one immutable holder, with no behaviour.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.model.Resource

class PollWidget(
    val type: WidgetType,
    val resource: Resource
)
