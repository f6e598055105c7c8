/*
 * A DiffUtil item callback: items match when isCompatibleWith holds, and their contents never
 * compare equal.
 */
package app.blaze.internal

import androidx.recyclerview.widget.DiffUtil

/**
 * Internal DiffUtil callback for comparing widget items.
 */
internal class WidgetDiffCallback : DiffUtil.ItemCallback<WidgetItem>() {
    override fun areItemsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean =
        oldItem.isCompatibleWith(newItem)

    /**
     * As a result, every matched item is reported as changed and rebound.
     */
    override fun areContentsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean =
        false
}
