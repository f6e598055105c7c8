package com.melmetix.engagementsdk.publicapis

import b8.b_2

/**
 * With no arguments, the address is null and the balances list is empty.
 */
data class WalletDetails(

    @b_2("wallet_address"   ) val walletAddress   : String?               = null,
    @b_2("contract_balances") val contractBalances: List<ContractBalances> = emptyList()

)
