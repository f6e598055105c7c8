/*
 * Each get returns the result of DataSourceBitmapLoader.a.
 */
package androidx.media3.datasource;

import functional.ConsentsAllDruidStateHolder;

public final class d implements ConsentsAllDruidStateHolder {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
