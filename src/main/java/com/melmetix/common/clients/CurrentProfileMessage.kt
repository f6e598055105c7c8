/*
 * Private message supplier warning that starting without an existing access token creates a new
 * user profile counted toward monthly active users.
 */
package com.melmetix.common.clients

private object CurrentProfileMessage : () -> Any {
    override fun invoke(): Any = "The EngagementSDK is creating a new User Profile because it was initialized without an existing Access Token.\nThe created User Profile will be counted towards the Monthly Active Users (MAU) calculation.\nFor more information: https://docs.example/docs/user-profiles"
}
