/*
 * Declares the Room entity for table GuestTableName, holding guest identifiers, privacy policy
 * major and minor versions, registration and acceptance flags, language and version counters.
 */
package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GuestTableName")
data class GuestTable(
    @PrimaryKey @JvmField val id: Int = 0,
    @JvmField var uuid: String = "",
    @ColumnInfo(name = "makerId", defaultValue = "")
    @JvmField var makerId: String = "",
    @JvmField var minorVersionPrivacyPolicy: Int = 0,
    @JvmField var majorVersionPrivacyPolicy: Int = 0,
    @JvmField var externalIdentitiesAtt: String = "",
    @ColumnInfo(name = "clientDspId", defaultValue = "")
    @JvmField var clientDspId: String = "",
    @JvmField val isAppRegistered: Boolean = false,
    @JvmField val isPrivacyPolicyAccepted: Boolean = false,
    @ColumnInfo(name = "language", defaultValue = "")
    @JvmField var language: String = "",
    @ColumnInfo(name = "userVersion", defaultValue = "0")
    @JvmField var userVersion: Int = 0,
    @ColumnInfo(name = "guestVersion", defaultValue = "0")
    @JvmField var guestVersion: Int = 0
)
