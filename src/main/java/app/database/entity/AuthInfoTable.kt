/*
 * Declares the Room entity for table AuthInfo, holding authToken, refreshToken and idToken.
 */
package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns the id on insert when it is 0.
 */
@Entity(tableName = "AuthInfo")
data class AuthInfoTable(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var authToken: String,
    var refreshToken: String,
    @ColumnInfo(name = "idToken", defaultValue = "")
    var idToken: String
)
