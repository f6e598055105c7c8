/*
 * A Gson type token for a paged SmartContractDetails response, which keeps the generic type at
 * runtime.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.SmartContractDetails
import com.melmetix.utils.PaginationResponse

internal class SmartContractsPaginationTypeToken :
        TypeToken<PaginationResponse<SmartContractDetails>>()
