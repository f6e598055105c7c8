/*
 * Pairs a wallet address with its contract balances, bound by Gson to snake_case keys.
 */
package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/**
 * Defaults give a null address and an empty balance list.
 */
data class WalletDetails(

    @SerializedName("wallet_address"   ) val walletAddress   : String?               = null,
    @SerializedName("contract_balances") val contractBalances: List<ContractBalances> = emptyList()

)
