/*
 * Room access to GuestTableName; inserting a row whose key already exists replaces it.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.database.entity.GuestTable

@Dao
interface GuestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuest(fanTable: GuestTable)

    @Update
    suspend fun updateGuest(fanTable: GuestTable?)

    /**
     * Returns one selected row, or null when the table is empty.
     */
    @Query("SELECT * FROM GuestTableName")
    suspend fun getAllGuests(): GuestTable?
}
