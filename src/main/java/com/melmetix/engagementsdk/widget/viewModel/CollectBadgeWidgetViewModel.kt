/*
 * Drives a badge-collection widget: it holds the badge to show and hands every shared dependency
 * straight to WidgetViewModel. It takes no votes. Its only added behavior is on dismissal: it
 * first publishes a badge-collected animation event to the injected flow and then runs the base
 * dismissal with the same action.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.DataStoreDelegate
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.AnalyticsService
import com.melmetix.engagementsdk.DismissAction
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.ViewAnimationEvents
import com.melmetix.engagementsdk.core.data.models.RewardItem
import com.melmetix.engagementsdk.widget.data.models.Badge
import com.melmetix.engagementsdk.widget.domain.UserProfileDelegate
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

internal class CollectBadgeWidgetViewModel(
        val badge: Badge,
        configurationOnce: Once<SdkConfiguration>,
        currentProfileOnce: Once<MelmeTixProfile>,
        onDismiss: (() -> Unit)?,
        analyticsService: AnalyticsService,
        private val animationEventsFlow: MutableStateFlow<ViewAnimationEvents>,
        networkApiClient: NetworkApiClient,
        rewardItemMapCache: Map<String, RewardItem>,
        userProfileRewardDelegate: UserProfileDelegate?,
        dataStoreDelegate: DataStoreDelegate,
        viewModelDispatcher: CoroutineDispatcher,
        uiDispatcher: CoroutineDispatcher
) : WidgetViewModel<Resource>(
        configurationOnce, currentProfileOnce, onDismiss, analyticsService, networkApiClient,
        rewardItemMapCache, userProfileRewardDelegate, dataStoreDelegate, viewModelDispatcher,
        uiDispatcher
) {
    /**
     * Left empty because collecting a badge involves no vote, so any vote value passed here is
     * ignored.
     */
    override fun vote(value: String) {
        // Vote is not needed
    }

    override fun dismissWidget(action: DismissAction) {
        // Published before the base dismissal runs. Because the flow is a StateFlow, observers see
        // only its latest value, so any later write to it replaces this event.
        animationEventsFlow.value = ViewAnimationEvents.BADGE_COLLECTED
        super.dismissWidget(action)
    }
}
