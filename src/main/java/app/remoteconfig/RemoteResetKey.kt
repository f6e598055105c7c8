package app.remoteconfig

/** Kind of one entry of ANDROID_FACTORY_RESET: a user id, an app version, "all", or empty. */
enum class RemoteResetKey {
    ID,
    VERSION,
    ALL,
    EMPTY,
}
