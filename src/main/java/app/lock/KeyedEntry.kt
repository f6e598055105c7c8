/*
 * Marker interface with key and value type parameters and no members.
 */
package app.lock

public interface KeyedEntry<K, V>
