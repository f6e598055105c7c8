/*
 * Gives every Context one shared Preferences DataStore, which the delegate creates once and stores
 * in one named file.
 */
package app.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "MAKDataStorePreferences")
