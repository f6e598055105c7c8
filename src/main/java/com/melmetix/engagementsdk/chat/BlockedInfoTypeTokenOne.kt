/*
 * Gson TypeToken subclass capturing the BlockedInfo type for JSON deserialization.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo

internal class BlockedInfoTypeTokenOne : TypeToken<BlockedInfo>()
