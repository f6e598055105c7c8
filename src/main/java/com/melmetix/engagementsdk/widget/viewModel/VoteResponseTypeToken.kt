/*
 * Gives gson the full VoteResponse type so that vote bodies parse into VoteResponse objects.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.VoteResponse

class VoteResponseTypeToken : TypeToken<VoteResponse>()
