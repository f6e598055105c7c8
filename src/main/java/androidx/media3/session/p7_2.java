/*
 * This stateless adapter rebuilds a SessionPositionInfo from a Bundle. It also supplies a
 * notification id for a session by delegating to a static helper on
 * DefaultMediaNotificationProvider.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class p7_2 implements Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider {
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return SessionPositionInfo.fromBundle(bundle);
    }

    @Override
    public int getNotificationId(MediaSession session) {
        return DefaultMediaNotificationProvider.a(session);
    }
}
