/*
 * Room entity for the pages table: one row per page, with its read flag and the id of the story it
 * belongs to.
 */
package com.ixsafen.blazesdk.features.stories.models.local

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "pages",
    foreignKeys = [
        ForeignKey(
            entity = StoryLocal::class,
            parentColumns = ["id"],
            childColumns = ["storyId"]
        )
    ]
)
/**
 * storyId must match an existing id in the stories table, so insert the story row before its
 * pages.
 */
data class PageLocal(
    @PrimaryKey val id: String,
    val is_read: Boolean,
    val storyId: String
)
