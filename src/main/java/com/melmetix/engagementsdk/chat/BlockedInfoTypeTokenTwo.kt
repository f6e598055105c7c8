/*
 * A second, identical Gson TypeToken subclass capturing the BlockedInfo type.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo

internal class BlockedInfoTypeTokenTwo : TypeToken<BlockedInfo>()
