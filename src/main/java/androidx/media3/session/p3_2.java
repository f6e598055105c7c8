/*
 * Serves two jobs through the same four captured fields. As an AsyncFunction it chains an incoming
 * library result into a session callback helper, along with the session, the controller, a string
 * and library params, and returns that helper's future. As a database function it runs d as a raw
 * SQL query and reads the cursor through a QueryResultReader. That path expects e to hold an
 * ExoPlayerHolder, f a Map and g a QueryResult.Builder, which is a different layout from the one
 * the constructor stores.
 */
package androidx.media3.session;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import model.QueryResult;
import persistence.ExoPlayerHolder;
import persistence.QueryResultReader;

// Merged lambda; apply and applyToDatabase use the captured fields differently.
public final class p3_2 implements AsyncFunction, ExoPlayerHolder.DatabaseFunction {
    public final Object e;
    public final Object g;
    /**
     * This string is used as the string argument of the callback helper on one path and as the SQL
     * text on the database path.
     */
    public final String d;
    public final Object f;

    public p3_2(MediaLibraryService.MediaLibrarySession librarySession,
            MediaSession.ControllerInfo controllerInfo,
            String sql,
            MediaLibraryService.LibraryParams params) {
        this.e = controllerInfo;
        this.f = librarySession;
        this.d = sql;
        this.g = params;
    }

    @Override
    public ListenableFuture apply(Object libraryResultObj) {
        MediaLibraryService.MediaLibrarySession librarySession;
        LibraryResult result;
        MediaSession.ControllerInfo controllerInfo;
        ListenableFuture future;

        librarySession = (MediaLibraryService.MediaLibrarySession)this.f;
        result = (LibraryResult) libraryResultObj;
        controllerInfo =
                (MediaSession.ControllerInfo)this.e;

        // The helper's future is returned unchanged, so the chain completes when that future does.
        future = MediaLibraryService.MediaLibrarySession.Callback.b(
                controllerInfo, librarySession, this.d,
                (MediaLibraryService.LibraryParams)this.g, result);

        return future;
    }

    @Override
    public Object applyToDatabase(Object sqLiteDb) {
        ExoPlayerHolder holder = (ExoPlayerHolder)e;
        QueryResult.Builder builder = (QueryResult.Builder)g;

        // The empty String array supplies no bind arguments, so the SQL must contain no
        // placeholders. The cursor and reader are passed to readCursor, and its result is cast to
        // QueryResult.
        return (QueryResult) ExoPlayerHolder.readCursor(((SQLiteDatabase)sqLiteDb).rawQuery(this.d,
                new String[0]),
                new QueryResultReader(holder, (Map)this.f,
                builder));
    }
}
