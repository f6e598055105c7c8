package androidx.lifecycle.viewmodel.compose;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import consents.ConsentsProfileDrawerViewModel;

import kotlin.jvm.functions.Function0;

import persistence.ExoPlayerHolder;

import schema.DatabaseColumns;

import kotlin.reflect.KProperty;

// The fields hold either the saver arguments or the event store and two SQL statements,
// depending on which interface method is used.
public final class d implements ConsentsProfileDrawerViewModel, ExoPlayerHolder.Operation {
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * Argument roles depend on use: saver arguments for a, or the holder plus update and query SQL
     * for apply_2.
     */
    public d(Object d, Object e, Object f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final Object a(Object obj, KProperty property) {
        return SavedStateHandleSaverKt.c((SavedStateHandle) this.d, (Saver) this.e, (Function0) this.f, obj, property);
    }

    @Override
    public final Object apply_2(Object obj) {
        final ExoPlayerHolder exoPlayerHolder = (ExoPlayerHolder) this.d;
        String updateSql = (String) this.e;
        String querySql = (String) this.f;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        DatabaseColumns columns = ExoPlayerHolder.databaseColumns;
        // Throws if the holder is null, before any SQL runs.
        exoPlayerHolder.getClass();
        // The update runs before the query so the query sees it; events with 16 or more attempts
        // are deleted last.
        database.compileStatement(updateSql).execute();
        ExoPlayerHolder.withCursor(database.rawQuery(querySql, null), cursor -> {
            // One row a transport: its count of events out of attempts (column 0) and its name
            // (column 1).
            while (cursor.moveToNext()) {
                exoPlayerHolder.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
            }
            return null;
        });
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }
}
