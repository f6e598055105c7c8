/*
 * Adapts NullFilteringHeadersMap.a into a Predicate2 over header name strings.
 */
package androidx.media3.datasource;

import functional.Predicate2;

public final class g_2 implements Predicate2 {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((String) obj);
    }
}
