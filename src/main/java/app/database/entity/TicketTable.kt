/*
 * Declares the Room table TicketTableName, recording each ticketId with its sendTime.
 */
package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TicketTableName")
data class TicketTable(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val ticketId: Int,
    val sendTime: Long
)
