/*
 * Pairs a schema version with the work that brings a database up to it.
 */
package tealium.storage

import android.database.sqlite.SQLiteDatabase

class DatabaseUpgrade(val version: Int, val upgrade: (SQLiteDatabase) -> Unit)
