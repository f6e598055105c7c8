/*
 * Exposes a single static TsExtractor call as an ExtractorsFactory and keeps no state.
 */
package androidx.media3.extractor.ts;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class c_2 implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.b();
    }
}
