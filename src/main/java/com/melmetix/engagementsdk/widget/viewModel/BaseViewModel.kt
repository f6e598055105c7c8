package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A widget's view model: the application and profile it works for, and the realtime client its
 * results come through once subscribed.
 */
abstract class BaseViewModel(
    val configurationOnce: Once<SdkConfiguration>,
    val currentProfileOnce: Once<MelmeTixProfile>,
    viewModelDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
) : ViewModel(viewModelDispatcher, uiDispatcher) {
    var widgetResultClient: RealTimeMessagingClient? = null
}
