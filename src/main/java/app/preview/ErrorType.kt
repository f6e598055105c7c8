/*
 * Pairs error kinds with the message strings that failures are compared against.
 */
package app.preview

enum class ErrorType(val type: String) {
    EXPIRED_QR("aggregate_root_not_found_exception"),
    ID_NOT_VALID("invalid_identifier_exception")
}
