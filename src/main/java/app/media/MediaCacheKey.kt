/*
 * A cache key identified by source, an optional name and a policy, with equals and hashCode built
 * from those three fields.
 */
package app.media

import app.media.model.CachePolicy
import app.media.model.SourceId

class MediaCacheKey(
    val source: SourceId,
    val name: String?,
    val policy: CachePolicy
) : AbstractKey() {

    /**
     * Policy is compared by identity, so two distinct policy instances never give equal keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is MediaCacheKey
                && source == other.source
                && name == other.name
                && policy === other.policy)

    /**
     * Uses the 31-multiplier mix over the three fields, and a null name contributes 0.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + policy.hashCode()
        return result
    }
}
