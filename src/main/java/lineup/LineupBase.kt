/*
 * Adds nothing to ListEntry: each of its eight constructor arguments goes unchanged, in the same
 * order, to the ListEntry constructor.
 */
package lineup

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

class LineupBase(itemId:String, type: Image, title:String, icon: Category,
                   subTitle: String, isActive: Boolean, order: Int, logoUrl: String):ListEntry(itemId, type, title, icon, subTitle, isActive, order, logoUrl)
