package app.snackbar

/**
 * Each type carries a lowercase string key, returned by getKey.
 */
enum class SnackbarType(private val key:String) {
    INFO("info"),
    ERROR("error"),
    SUCCESS("success"),
    FORM("form");
    fun getKey():String= this.key
}
