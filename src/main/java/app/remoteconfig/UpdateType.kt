package app.remoteconfig

/** Tipo de atualização lido do Remote Config (ANDROID_UPDATE_TYPE). */
enum class UpdateType(
    private val type: String
) {
    /**
     * type is the raw remote string each constant matches, such as "notAnnounce".
     */
    MANDATORY("mandatory"),
    OPTIONAL("optional"),
    NOT_ANNOUNCE("notAnnounce"),
}
