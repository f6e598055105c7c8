/*
 * Supplies extractor arrays to code that takes an ExtractorsFactory, choosing between two static
 * factory calls by the number fixed at construction.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.ts.Ac3Extractor;

public final class a_2 implements ExtractorsFactory {
    public final int a;

    public a_2(int n) {
        this.a = n;
    }

    @Override
    public final Extractor[] createExtractors() {
        // A value of 0 picks the first call, and any other value, negatives included, picks
        // Ac3Extractor.
        switch (this.a) {
            case 0: {
                return ExtractorsFactory.a();
            }
            default: {
                return Ac3Extractor.a();
            }
        }
    }
}
