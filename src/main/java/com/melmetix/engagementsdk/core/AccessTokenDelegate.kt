/*
 * Abstracts reading and storing an access token, with null allowed on both sides.
 */
package com.melmetix.engagementsdk.core

interface AccessTokenDelegate {
    fun getAccessToken() : String?
    fun storeAccessToken(accessToken: String?)
}
