/*
 * Content analytics fields, all defaulting to empty strings; only language is mutable.
 */
package app.analytics.keys

data class ContentKeys(
    public var language: String = "",
    public val searchNumberResults: String = "",
    public val searchPageNavigation: String = "",
)
