package stats

/** A stat of a players comparator side by its key, as findStatValue reads it (null when absent). */
fun floatStat(stats: Any, key: String): Float? = findStatValue(stats, key)
