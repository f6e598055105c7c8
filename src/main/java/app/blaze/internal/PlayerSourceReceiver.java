/*
 * Broadcast receiver bound to one player: it keeps the player id, source delegate and params given
 * at construction and passes them, with each received intent, to PlayerSourceBroadcasts.handle.
 */
package app.blaze.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate;
import com.ixsafen.blazesdk.shared.BlazeSDK;

/**
 * Hands received intents for the subscribed player to {@link PlayerSourceBroadcasts};
 * failures are reported to the SDK's global throwable catcher.
 */
public final class PlayerSourceReceiver extends BroadcastReceiver {
    public final String playerId;
    public final BlazePlayerSourceDelegate sourceDelegate;
    public final PlayerSourceParams params;

    public PlayerSourceReceiver(String playerId, BlazePlayerSourceDelegate sourceDelegate, PlayerSourceParams params) {
        super();
        this.playerId = playerId;
        this.sourceDelegate = sourceDelegate;
        this.params = params;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The context Android passes to onReceive is not used; the SDK's current activity or
            // application context is passed instead.
            PlayerSourceBroadcasts.handle(playerId, sourceDelegate, params, intent,
                    BlazeSDK.INSTANCE.getCurrActivityOrApplicationContext$blazesdk_release());
        } catch (Throwable e) {
            // Catching Throwable keeps any failure from escaping onReceive, where it would crash
            // the app.
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(e, null);
        }
    }
}
