/*
 * Combines six API interfaces into one type, so an implementation must provide every member of the
 * stories, user management, moments, app configuration, user activity and interactions APIs.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.app_configurations.apis.AppConfigurationApi
import com.ixsafen.blazesdk.features.moments.apis.MomentsApi
import com.ixsafen.blazesdk.features.stories.apis.StoriesApi
import com.ixsafen.blazesdk.user_activity.UserActivityApi
import com.ixsafen.blazesdk.user_management.UserManagementApi
import com.ixsafen.blazesdk.InteractionsApi

internal interface BlazeCombinedApi :
    StoriesApi,
    UserManagementApi,
    MomentsApi,
    AppConfigurationApi,
    UserActivityApi,
    InteractionsApi
