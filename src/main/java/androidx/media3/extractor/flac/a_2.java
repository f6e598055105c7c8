/*
 * Supplies extractor arrays through the ExtractorsFactory interface. It chooses among static calls
 * on FlacExtractor, OggExtractor and PsExtractor by the number given to the constructor.
 */
package androidx.media3.extractor.flac;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.PsExtractor;

public final class a_2 implements ExtractorsFactory {
    public final int a;

    public a_2(int n) {
        this.a = n;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.a) {
            case 0: {
                return FlacExtractor.a();
            }
            case 1: {
                return OggExtractor.a();
            }
            // Any value other than 0 or 1, negatives included, lands here, so PsExtractor is the
            // fallback.
            default: {
                return PsExtractor.a();
            }
        }
    }
}
