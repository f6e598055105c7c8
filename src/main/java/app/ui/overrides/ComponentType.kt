package app.ui.overrides

/**
 * The components that draw inside a ColorOverridesProvider.
 */
enum class ComponentType {
    LIST_PREVIOUS_MATCHES
}
