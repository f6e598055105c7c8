/*
 * Related content kinds, each paired with the string that getKey returns.
 */
package app.relatedcontent

enum class RelatedContentType(private val key :String) {
    VIDEO("video"),
    GALLERY("gallery"),
    NEWS("news"),
    NONE("none");
     fun getKey() = key
}
