/*
 * Supplies extractor arrays through the ExtractorsFactory interface. It chooses among static calls
 * on AmrExtractor, Mp4Extractor and Ac4Extractor by the number given to the constructor.
 */
package androidx.media3.extractor.amr;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;

public final class a_2 implements ExtractorsFactory {
    public final int a;

    public a_2(int n) {
        this.a = n;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.a) {
            case 0: {
                return AmrExtractor.a();
            }
            case 1: {
                return Mp4Extractor.a();
            }
            // Any value other than 0 or 1, negatives included, lands here, so Ac4Extractor is the
            // fallback.
            default: {
                return Ac4Extractor.a();
            }
        }
    }
}
