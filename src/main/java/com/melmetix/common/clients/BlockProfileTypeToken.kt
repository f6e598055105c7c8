/*
 * Gson type token subclass so fromJson can deserialize into BlockedInfo.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo

internal class BlockProfileTypeToken : TypeToken<BlockedInfo>()
