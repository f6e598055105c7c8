package stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.match.Match
import kotlin.jvm.internal.Lambda

// Item content of a lazy list: draws the match at the given index.
class MatchItemContent(val items: List<Match>) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Compose calls this once per visible row, so index must stay within items or get throws.
     */
    public override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        LastMeetingItem(this.items.get(index), composer, 8)
    }
}
