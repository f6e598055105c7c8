package com.melmetix.engagementsdk.publicapis

import b8.b_2

/**
 * Network type and contract address are required; only the contract name may be null.
 */
data class SmartContractDetails(

    @b_2("network_type"    )
    var networkType        : String,

    @b_2("contract_name"   )
    var contractName       : String? = null,

    @b_2("contract_address")
    var contractAddress    : String,

)
