package app.news.preview

/**
 * Possible news preview errors, each with the exception type name it stands for.
 */
enum class ErrorType(val type: String) {
    /**
     * Each type string must match the exception type name exactly.
     */
    EXPIRED_QR("aggregate_root_not_found_exception"),
    ID_NOT_VALID("invalid_identifier_exception")
}
