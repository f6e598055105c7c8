/*
 * Declares storage for story page status records. Rows can be inserted in several forms that
 * return ids, cleared, reassigned from one page to a story, counted and read back in full.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class StoriesPagesStatusDao {
    public abstract List insertAllReturningList(List list);

    public abstract long insert(StoryPageStatus storyPageStatus);

    public abstract ArrayList insertAllReturningIds(ArrayList arrayList);

    public abstract void deleteAll();

    public abstract int updateStoryIdForPage(String storyId, String pageId);

    public abstract int count();

    public abstract ArrayList getAll();
}
