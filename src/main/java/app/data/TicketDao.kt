/*
 * Room access to TicketTableName; inserting a row whose key already exists replaces it.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.TicketTable

@Dao
interface TicketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicket(fanTable: TicketTable)

    /**
     * Picks the row with the greatest sendTime for this ticketId, or null if none.
     */
    @Query("SELECT * FROM TicketTableName WHERE ticketId = :ticketId ORDER BY sendTime DESC LIMIT 1")
    suspend fun getLatestTicket(ticketId: Int): TicketTable?
}
