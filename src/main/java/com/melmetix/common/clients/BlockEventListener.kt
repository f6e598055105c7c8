package com.melmetix.common.clients

import com.melmetix.common.model.BlockedInfo

/**
 * Unblock events carry only the two ids, not a BlockedInfo.
 */
interface BlockEventListener {

    /**
     * *Triggered when user client block another user.**
     */
    fun onBlockProfile(blockedInfo: BlockedInfo)

    /**
     * *Triggered when user client unblocks another user.**
     */
    fun onUnBlockProfile(id: String, blockedId: String)
}
