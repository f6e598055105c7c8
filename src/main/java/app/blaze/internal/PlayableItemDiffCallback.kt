/*
 * Lets DiffUtil match playable items by itemId and treat them as unchanged only when the whole
 * items are equal.
 */
package app.blaze.internal

import androidx.recyclerview.widget.DiffUtil

object PlayableItemDiffCallback : DiffUtil.ItemCallback<PlayableItem>() {
    override fun areContentsTheSame(oldItem: PlayableItem, newItem: PlayableItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PlayableItem, newItem: PlayableItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
