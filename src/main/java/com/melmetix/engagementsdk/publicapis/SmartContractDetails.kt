/*
 * Describes a smart contract, with fields bound by Gson to snake_case JSON keys.
 */
package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/**
 * Only the contract name may be left out when built in code.
 */
data class SmartContractDetails(

    @SerializedName("network_type"    )
    var networkType        : String,

    @SerializedName("contract_name"   )
    var contractName       : String? = null,

    @SerializedName("contract_address")
    var contractAddress    : String,

)
