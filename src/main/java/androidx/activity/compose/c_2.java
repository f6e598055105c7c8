/*
 * One stateless object implements several single-method callbacks, alongside static Compose and
 * string helpers. The callbacks read the next cursor row's first column as a Long, rebuild a
 * Timeline.Window from a Bundle, forward interpolation and track-invalidation events to static
 * methods, parse a JSON object into a MemoryRegion, and report the app's minSdkVersion as text.
 * The static helpers pair a lookup with composer group calls that the caller must keep balanced.
 */
package androidx.activity.compose;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

import player.ExoPlayerHolder;

import model.CharsetConstants;
import model.MemoryRegion;

import app.theme.AppColorScheme;

import cache.CacheHolder;

import download.DownloadTracker;

import metadata.TrackMetadata;

import database.DatabaseColumns;

import java.io.IOException;

public final class c_2 implements Interpolator, Bundleable.Creator, TrackSelector.InvalidationListener, ExoPlayerHolder.ResultMapper, DownloadTracker.ValueExtractor, CacheHolder.JsonObjectParser {

    public static Color a(AppColorScheme appColorScheme) {
        long colorValue;
        colorValue = appColorScheme.getTertiary().getValue();
        // Boxes the packed color long as a Color object so it can be returned where an object is
        // expected.
        return Color.box_impl(colorValue);
    }

    public static MeasurePolicy b(Alignment.Companion companion, Arrangement.Horizontal horizontal, Composer composer, int changed, int key) {
        MeasurePolicy measurePolicy;
        // The row is top-aligned vertically; the group opened afterwards must be closed by the
        // caller.
        measurePolicy = RowKt.rowMeasurePolicy(horizontal, companion.getTop(), composer, changed);
        composer.startReplaceableGroup(key);
        return measurePolicy;
    }

    public static CoroutineScope c(CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller, Composer composer, int key) {
        CoroutineScope coroutineScope;
        coroutineScope = compositionScopedCoroutineScopeCanceller.getCoroutineScope();
        // Closes the caller's current replaceable group before opening a new one under key, so a
        // group must already be open when this is called.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return coroutineScope;
    }

    public static String f(RecyclerView recyclerView, StringBuilder builder) {
        // Appends the RecyclerView's exceptionLabel text and returns the builder's full contents.
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    @Override // player.ExoPlayerHolder.ResultMapper
    public Object apply_2(Object obj) {
        Cursor cursor = (Cursor) obj;
        DatabaseColumns columns = ExoPlayerHolder.columns;
        // first column of the next row, or null when there is none
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return Timeline.Window.fromBundle(bundle);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.c(f);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }

    @Override // cache.CacheHolder.JsonObjectParser
    public Object d(JsonReader jsonReader) throws IOException {
        TrackMetadata metadata = CacheHolder.metadata;
        // The reader must sit at the start of an object, or beginObject throws; endObject below
        // consumes the matching closing brace.
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // When a key repeats, the last value read wins.
            switch (key) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "size":
                    size = jsonReader.nextLong();
                    continue;
                case "uuid":
                    {
                        // The uuid field is Base64 text without line wrapping, converted with
                        // CharsetConstants.DEFAULT; malformed Base64 makes decode throw
                        // IllegalArgumentException.
                        byte[] bytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                        uuid = new String(bytes, CharsetConstants.DEFAULT);
                        continue;
                    }
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    continue;
                default:
                    // Unknown keys are skipped together with any nested object or array, so extra
                    // fields do not break parsing.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // collect the names of required properties that were not present
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = missing.concat(" name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new MemoryRegion(baseAddress, size, name, uuid);
    }

    @Override // download.DownloadTracker.ValueExtractor
    public String e(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields the empty string instead of a number.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
