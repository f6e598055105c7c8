/*
 * Orders players by points, highest first, because the arguments are swapped.
 */
package app.stats3

import mock.RugbyPlayerMock

class PlayerStatsComparator<T> : Comparator<RugbyPlayerMock> {

    override fun compare(
        p0: RugbyPlayerMock,
        p1: RugbyPlayerMock
    ): Int = compareValues(p1.points, p0.points)
}
