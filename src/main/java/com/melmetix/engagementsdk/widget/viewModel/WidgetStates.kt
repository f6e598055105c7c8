/*
 * Names four widget states, whose ordinals follow the declared order from READY to FINISHED.
 */
package com.melmetix.engagementsdk.widget.viewModel

enum class WidgetStates {
    READY,
    INTERACTING,
    RESULTS,
    FINISHED
}
