/*
 * Declares suspending key-based storage of strings and booleans, plus a text dump of every stored
 * entry.
 */
package app.local.preferences

interface PreferencesRepository {
    suspend fun getString(key: String): String?
    suspend fun putString(key: String, value: String)
    suspend fun printAll(): String
    suspend fun getBoolean(key: String): Boolean?
    suspend fun putBoolean(key: String, value: Boolean)
}
