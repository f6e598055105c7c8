package app.blaze.internal

import androidx.recyclerview.widget.DiffUtil

/**
 * Treats every pair of items as different, so each item is always rebound.
 */
internal class ItemDiffCallback : DiffUtil.ItemCallback<Unit>() {

    /**
     * Returning false makes DiffUtil treat every update as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
        return false
    }
}
