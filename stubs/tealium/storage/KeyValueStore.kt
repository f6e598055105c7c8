// Stand-in for the tag-management SDK's key/value store contract, which no registry serves.
package tealium.storage

interface KeyValueStore<K, V> {
    fun get(key: K): V?
    fun getAll(): Map<K, V>
    fun keys(): List<K>
    fun count(): Int
    fun insert(value: V)
    fun remove(key: K)
    fun clear()
    /** Runs the writes queued while the database could not be opened. */
    fun flush()
}
