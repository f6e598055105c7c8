// Stand-in for the tag-management SDK's kinds of stored value, which no registry serves; the
// decompiled tealium/storage files name it OnYoutubeVideo. The kind goes into the row's type column.
package tealium.storage

enum class OnYoutubeVideo {
    STRING,
    JSON_OBJECT
}
