/*
 * Holds client settings, with userAgent left null unless one is supplied.
 */
package com.melmetix.network

data class NetworkClientConfig(val userAgent: String? = null)
