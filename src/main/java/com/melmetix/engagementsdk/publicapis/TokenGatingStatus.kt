/*
 * Reports a chat room's access result with wallet details and a text detail, bound by Gson to
 * snake_case keys.
 */
package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without arguments, access starts as disallowed and wallet details as an empty
 * WalletDetails rather than null.
 */
data class TokenGatingStatus(


    @SerializedName("chat_room_id"    ) val chatRoomId    : String?        = null,
    @SerializedName("access"          ) val access        : Access           = Access.disallowed,
    @SerializedName("wallet_details"  ) val walletDetails : WalletDetails?   = WalletDetails(),
    @SerializedName("details"         ) val details       : String?        = null
)
