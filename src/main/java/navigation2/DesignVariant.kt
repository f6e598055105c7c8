package navigation2

/**
 * Design variant of the navigation UI, identified by its key.
 */
enum class DesignVariant(val key: String) {
    /**
     * Every key differs, so looking one up yields at most one variant.
     */
    A("design_1"),
    B("design_2"),
    C("design_3")
}
