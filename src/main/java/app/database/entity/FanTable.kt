/*
 * Declares the Room entity stored in table UserTable, one row per user profile.
 */
package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserTable")
data class FanTable(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
    @JvmField val uuid: String,
    @JvmField var name: String,
    @JvmField var surname: String,
    @JvmField val country: String,
    @JvmField val email: String,
    @JvmField var avatar: String,
    @JvmField var noSendDataToThirds: Boolean,
    @ColumnInfo(name = "userType", defaultValue = "fan")
    @JvmField val userType: String = "fan",
    @ColumnInfo(name = "prospectId", defaultValue = "")
    @JvmField val prospectId: String = "",
    @ColumnInfo(name = "language", defaultValue = "")
    @JvmField var language: String = ""
)
