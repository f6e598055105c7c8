/*
 * Adapts HttpDataSource.a into a Predicate2 over strings.
 */
package androidx.media3.datasource;

import functional.Predicate2;

public final class h_2 implements Predicate2 {
    @Override
    public final boolean apply(Object str) {
        return HttpDataSource.a((String) str);
    }
}
