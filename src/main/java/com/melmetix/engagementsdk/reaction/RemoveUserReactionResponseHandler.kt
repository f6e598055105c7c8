/*
 * Response handler for removing a user reaction that ignores the response.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal object RemoveUserReactionResponseHandler : (MelmeTixEmptyResponse) -> Unit by {}
