/*
 * Holds an item layout binding, whose root becomes the view holder's itemView.
 */
package app.blaze.internal

import androidx.recyclerview.widget.RecyclerView

internal class ItemViewHolder(
    private val binding: ItemLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)
