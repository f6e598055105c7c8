/*
 * Implements AudioManager's focus-change callback, which reads StoriesFragment.pageIndex into a
 * local on each change.
 */
package app.blaze.internal;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are otherwise ignored.
        int pageIndex = StoriesFragment.pageIndex;
    }
}
