package app.blaze.internal;

import android.os.Bundle;

/**
 * Reads the {@link StoriesConfig} stored under the stories fragment arguments key.
 */
public final class StoriesArgsReader {
    public static Object readStoriesFragmentArgs(Bundle bundle) {
        // The typed getParcelable overload needs API 33. It returns null if the key is absent.
        return bundle.getParcelable("storiesFragmentArgs", StoriesConfig.class);
    }
}
