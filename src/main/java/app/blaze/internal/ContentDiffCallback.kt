/*
 * Supplies the DiffUtil checks for first-time slide items. Both checks use full equality, so an
 * item with any changed field counts as a different item, not an updated one.
 */
package app.blaze.internal

import androidx.recyclerview.widget.DiffUtil

object ContentDiffCallback : DiffUtil.ItemCallback<PlayerFirstTimeSlideItem>() {
    override fun areItemsTheSame(oldItem: PlayerFirstTimeSlideItem, newItem: PlayerFirstTimeSlideItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PlayerFirstTimeSlideItem, newItem: PlayerFirstTimeSlideItem): Boolean {
        return oldItem == newItem
    }
}
