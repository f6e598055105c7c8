// Stand-in for the tag-management SDK's data-layer entry (tealium.dispatch.DataLayerItem), which
// no registry serves: an entry with an id, a timestamp and its key/value data.
package tealium.dispatch

interface DataLayerItem {
    fun getId(): String
    fun timestamp(): Long?
    fun asMap(): Map<String, Any?>
}
