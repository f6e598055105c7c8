/*
 * Subclassing keeps the generic argument so Gson reads pages of BlockedInfo items.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.utils.PaginationResponse

internal class BlockedProfileListTypeToken : TypeToken<PaginationResponse<BlockedInfo>>()
