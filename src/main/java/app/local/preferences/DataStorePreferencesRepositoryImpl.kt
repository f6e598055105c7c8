/*
 * Stores and reads string and boolean values in the app's Preferences DataStore under plain string
 * names. Writes go through edit, which commits atomically, and their errors reach the caller.
 * Reads take one snapshot of the data flow, log any failure and return null, or an empty string
 * from printAll.
 */
package app.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import app.logging.AppLogger

class DataStorePreferencesRepositoryImpl(private val context: Context):PreferencesRepository {

    override suspend fun putString(key: String, value: String) {
        val keyObject = stringPreferencesKey(key)
        context.dataStore.edit {
            it[keyObject] = value
        }
    }

    override suspend fun getString(key: String): String? {
        return try {
            val keyObject = stringPreferencesKey(key)
            // first() reads the current snapshot and then stops collecting, so later changes are
            // not seen.
            context.dataStore.data.first()[keyObject]
        } catch (e: Exception) {
            AppLogger.d(e)
            null
        }
    }

    override suspend fun printAll(): String {
        val stringBuilder = StringBuilder()
        return try {
            val preferences = context.dataStore.data.first()
            stringBuilder.append("--- DataStore ---\n")
            preferences.asMap().forEach { (key, value) ->
                stringBuilder.append("$key: $value\n")
            }
            stringBuilder.append("--- DataStore ---\n").toString()
        } catch (e: Exception) {
            AppLogger.log("--- DataStore Error---\n")
            AppLogger.d(e)
            ""
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val keyObject = booleanPreferencesKey(key)
        context.dataStore.edit {
            it[keyObject] = value
        }
    }

    override suspend fun getBoolean(key: String): Boolean? {
        return try {
            val keyObject = booleanPreferencesKey(key)
            // Null means either that the key is absent or that the read failed, and callers cannot
            // tell which.
            context.dataStore.data.first()[keyObject]
        } catch (e: Exception) {
            AppLogger.d(e)
            null
        }
    }
}
