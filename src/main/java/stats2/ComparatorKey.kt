package stats2

/** The keys of the comparator list's selector rows, which the scroll watcher looks for. */
enum class ComparatorKey { COMPARATOR_PLAYERS, COMPARATOR_TEAMS }

typealias ComparatorItemKey = ComparatorKey
