package com.melmetix.common

/** Where the SDK keeps the profile's access token between calls. */
interface DataStoreDelegate {
    var accessToken: String?
}

/** Keeps the access token in memory, for as long as the SDK instance lives. */
class DataStoreDelegateKotlinImpl : DataStoreDelegate {
    override var accessToken: String? = null
}
