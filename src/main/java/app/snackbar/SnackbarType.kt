package app.snackbar

/**
 * Each type carries a lowercase string key, returned by key.
 */
enum class SnackbarType(val key:String) {
    INFO("info"),
    ERROR("error"),
    SUCCESS("success"),
    FORM("form");
}
