/*
 * Orders gameweeks by their week value using compareNullable.
 */
package app.calendar.matches

import app.carousel.matches.Gameweek
import app.navigation.args.compareNullable

class ItemOrderComparator : Comparator<Gameweek> {
    override fun compare(item1: Gameweek, item2: Gameweek): Int {
        return item1.week compareNullable item2.week
    }
}
