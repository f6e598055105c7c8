/*
 * Tells DiffUtil that two playlists are the same item when their ids match, and unchanged only
 * when they are fully equal.
 */
package app.blaze.internal

import androidx.recyclerview.widget.DiffUtil

object BlazePlaylistDiffCallback : DiffUtil.ItemCallback<BlazePlaylist>() {
    override fun areContentsTheSame(oldItem: BlazePlaylist, newItem: BlazePlaylist): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BlazePlaylist, newItem: BlazePlaylist): Boolean {
        return oldItem.id == newItem.id
    }
}
