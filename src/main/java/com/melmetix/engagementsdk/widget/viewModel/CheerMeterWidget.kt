/*
 * Pairs a widget type with the resource data of a cheer-meter widget.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.model.Resource

class CheerMeterWidget(val type: WidgetType, val resource: Resource)
