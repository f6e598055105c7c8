/*
 * Stores data layer items as JSON rows through a DataLayerHelper. Items are converted to rows on
 * insert, and stored rows are wrapped back as RowDataLayerItem on read. configure applies
 * row-count and age limits, and it removes the oldest rows when a lower row limit leaves too many
 * stored.
 */
package tealium.storage

import tealium.persistence.TealiumStorage
import tealium.settings.CacheSettings
import tealium.dispatch.DataLayerItem
import tealium.dispatch.RowDataLayerItem
import app.mapping7.DtoMapper
import java.util.concurrent.ConcurrentLinkedQueue

class DataLayerCache(dbHelper: TealiumDatabaseHelper) :
    TealiumStorage, KeyValueStore<String, DataLayerItem> {

    companion object {
        /**
         * Serialises the item's map as JSON indented by two spaces, keeping the item's own id and
         * timestamp and setting a null expiry.
         */
        fun toRow(item: DataLayerItem): MatchCardColors {
            val map = item.asMap()
            val value = DtoMapper.toJsonObject(map).toString(2)
            return MatchCardColors(
                item.getId(),
                value, null, item.timestamp(), OnYoutubeVideo.JSON_OBJECT
            )
        }
    }

    private val helper = DataLayerHelper(dbHelper)
    private val queue = ConcurrentLinkedQueue<DataLayerItem>()

    override fun remove(key: String) =
        helper.remove(key)
    override fun clear() =
        helper.clear()
    override fun count(): Int =
        helper.store.count()
    override fun get(key: String): DataLayerItem? =
        helper.store.get(key)?.let { RowDataLayerItem(it) }
    override fun getAll(): Map<String, DataLayerItem> =
        helper.store.getAll().mapValues { RowDataLayerItem(it.value) }
    override fun flush() =
        helper.flush()
    override fun insert(value: DataLayerItem) =
        helper.insertRow(toRow(value))
    override fun keys(): List<String> =
        helper.store.keys()

    override fun configure(settings: CacheSettings) {
        val limits = settings.limits
        if (helper.maxRows != limits.maxRows) {
            // A value below -1 is ignored and the old limit stays, while -1 means no limit.
            // Example: with 120 rows stored and maxRows lowered to 100, the overflow is 20, so the
            // 20 oldest rows are removed.
            if (limits.maxRows >= -1) {
                helper.maxRows = limits.maxRows
            }
            val overflow = when (helper.maxRows) {
                -1 -> 0
                else -> helper.store.count() - helper.maxRows
            }
            if (overflow > 0) {
                helper.removeOldest(overflow)
            }
        }
        if (helper.maxAge != limits.maxAge) {
            if (limits.maxAge >= -1) {
                helper.maxAge = limits.maxAge
            }
        }
    }
}
