/*
 * Room row in stories_pages_status that tracks one page's sync state, keyed by page id and tagged
 * with its story id. The is_synced column backs the Syncable accessors, which read it and
 * overwrite it in place on this instance.
 */
package com.ixsafen.blazesdk.features.stories.models.local

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import sync.Syncable

@Keep
@Entity(tableName = "stories_pages_status")
data class StoryPageStatus(
    @PrimaryKey
    @ColumnInfo(name = "page_id")
    val pageId: String,
    @ColumnInfo(name = "story_id")
    var storyId: String,
    @ColumnInfo(name = "is_synced")
    private var isSynced: Boolean,
) : Syncable {
    override fun isSynced(): Boolean {
        return isSynced
    }

    override fun setSynced(isSynced: Boolean) {
        this.isSynced = isSynced
    }
}
