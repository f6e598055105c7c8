/*
 * Holds a mutable cheer-meter vote tally with its vote URL and request type.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.model.RequestType

data class CheerMeterVoteState(var voteCount: Int, var voteUrl: String, var requestType: RequestType)
