package androidx.compose.runtime;

import androidx.media3.common.MediaItem;

import functional.Mapping;

public final class b_2 implements Mapping {
    public static u4.b_2 a(String message) {
        // A null message throws NullPointerException here, before the runtime error call.
        ComposerKt.composeRuntimeError(message.toString());
        return new u4.b_2();
    }

    @Override
    public Object apply(Object obj) {
        return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
    }
}
