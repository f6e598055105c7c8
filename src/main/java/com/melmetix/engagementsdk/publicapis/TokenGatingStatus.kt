package com.melmetix.engagementsdk.publicapis

import b8.b_2

/**
 * Omitted arguments default to disallowed access and an empty WalletDetails, not null.
 */
data class TokenGatingStatus(


    @b_2("chat_room_id"    ) val chatRoomId    : String?        = null,
    @b_2("access"          ) val access        : Access           = Access.disallowed,
    @b_2("wallet_details"  ) val walletDetails : WalletDetails?   = WalletDetails(),
    @b_2("details"         ) val details       : String?        = null
)
