/*
 * Holds a network result and, when invoked, returns it prefixed with "Process Result".
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

class InvokedRewardActionsProcessResultLambda(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
