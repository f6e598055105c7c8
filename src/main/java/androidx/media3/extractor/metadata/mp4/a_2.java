/*
 * Compares two objects in one of two ways chosen by the constructor argument: 0 defers to a static
 * call on SlowMotionData.Segment, and any other value orders File objects by modification time.
 */
package androidx.media3.extractor.metadata.mp4;

import java.io.File;
import java.util.Comparator;

public final class a_2 implements Comparator {
    public final int d;

    public a_2(int n) {
        this.d = n;
    }

    @Override
    public final int compare(Object object, Object other) {
        switch (this.d) {
            case 0: {
                return SlowMotionData.Segment.a((SlowMotionData.Segment)object, (SlowMotionData.Segment)other);
            }
            default: {
                // Most recently modified file first.
                File file = (File)object;
                // The arguments are swapped in Long.compare, so comparing a file modified at 100
                // with one modified at 200 gives a positive result.
                return Long.compare(((File)other).lastModified(), file.lastModified());
            }
        }
    }
}
