package advertising

/**
 * The names AdvertisingIdManager gives guest external identities: MAID for the advertising id,
 * AVID for the app set scope id.
 */
enum class AdvertisingIdType {
    MAID,
    AVID
}
