/*
 * Room row for a moment the user viewed, whose is_synced flag is read and set through the Syncable
 * interface.
 */
package com.ixsafen.blazesdk.features.moments.models.local

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import sync.Syncable

/** A moment the user has viewed, one row per moment. */
@Keep
@Entity(tableName = "moments_viewed")
data class MomentViewed(
    @PrimaryKey
    @ColumnInfo(name = "moment_id")
    val momentId: String,
    @ColumnInfo(name = "is_synced")
    private var isSynced: Boolean,
) : Syncable {
    override fun isSynced(): Boolean = isSynced

    override fun setSynced(isSynced: Boolean) {
        // Changes only this object's flag.
        this.isSynced = isSynced
    }
}
