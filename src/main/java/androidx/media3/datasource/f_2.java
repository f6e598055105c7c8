/*
 * Adapts NullFilteringHeadersMap.c into a Predicate2 over header map entries.
 */
package androidx.media3.datasource;

import functional.Predicate2;

import java.util.Map;

public final class f_2 implements Predicate2 {
    @Override
    public final boolean apply(Object entry) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((Map.Entry) entry);
    }
}
