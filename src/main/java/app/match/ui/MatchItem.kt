/*
 * Passes every constructor argument, unchanged and in the same order, to ListEntry, and adds no
 * members or behavior of its own.
 */
package app.match.ui

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

class MatchItem(
    id: String,
    kind: Image,
    name: String,
    icon: Category,
    label: String,
    enabled: Boolean,
    order: Int,
    url: String
) : ListEntry(id, kind, name, icon, label, enabled, order, url) {}
