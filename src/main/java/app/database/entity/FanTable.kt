package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in table UserTable. SQL column defaults match the Kotlin defaults, so rows lacking
 * userType read as fan.
 */
@Entity(tableName = "UserTable")
data class FanTable(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val uuid: String,
    var name: String,
    var surname: String,
    val country: String,
    val email: String,
    var avatar: String,
    var noSendDataToThirds: Boolean,
    @ColumnInfo(name = "userType", defaultValue = "fan")
    val userType: String = "fan",
    @ColumnInfo(name = "prospectId", defaultValue = "")
    val prospectId: String = "",
    @ColumnInfo(name = "language", defaultValue = "")
    var language: String = ""
)
