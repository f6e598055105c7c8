/*
 * Abstract contract for viewed-moment records: insert one or a list, look some up by ids, count
 * them, read them all and delete them all.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed;

import java.util.ArrayList;
import java.util.List;

public
abstract class MomentsViewedDao {

    public abstract long insertViewed(MomentViewed viewed);

    public abstract ArrayList insertAllViewed(ArrayList viewed);

    public abstract List getViewedByIds(List momentsId);

    public abstract void deleteAll();

    public abstract int count();

    public abstract ArrayList getAll();


}
