/*
 * Abstract contract for inserting, updating and reading a moment's liked flag, plus clearViewed.
 * MomentsDaoImpl implements it.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus;

public
abstract class MomentsLikedDao {

    public abstract long insertLikedStatus(MomentLikedStatus likedStatus);

    public abstract void clearViewed();

    public abstract int updateLikedStatus(String momentId, boolean isLiked);

    public abstract boolean isLiked(String momentId);
}
