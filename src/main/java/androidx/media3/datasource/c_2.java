/*
 * A Callable whose int kind, set at construction, chooses its job. Kind 0 decodes bytes through
 * DataSourceBitmapLoader.c; any other kind treats b and c as a ListTask and a List. Fields b and c
 * must match the kind, or the casts in call throw ClassCastException.
 */
package androidx.media3.datasource;

import java.util.List;
import java.util.concurrent.Callable;

import tasks.ListTask;

public final class c_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // Kind 0 decodes a bitmap from bytes; any other kind hands the list to the task's target.
    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            default:
                {
                    ListTask task = (ListTask) this.b;
                    List list = (List) this.c;
                    // The target receives the task's key together with the list.
                    task.target.accept(task.key, list);
                    return null;
                }
        }
    }
}
