/*
 * Converts an InteractionDto into an InteractionModel, putting empty strings in place of absent
 * text and 0 in place of absent numbers. It then looks up the stored interacted value for the
 * interaction id in the local interactions_status table. A null DTO gives a null model. The lookup
 * is a blocking query on the calling thread, and when the database instance or its DAO is null it
 * is skipped and the value stays null.
 */
package app.blaze.internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ixsafen.blazesdk.database.BlazeDatabase;
import com.ixsafen.blazesdk.interactions.models.dto.InteractionDto;
import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel;

public abstract class InteractionMapper {
    public static final InteractionModel toInteractionModel(InteractionDto interactionDto) {
        String interactionValueByInteractionId = null;
        InteractionModel interactionModel = null;
        if (interactionDto != null) {
            String id = interactionDto.getId();
            if (id == null) {
                id = "";
            }
            String idValue = id;
            String type = interactionDto.getType();
            if (type == null) {
                type = "";
            }
            String typeValue = type;
            String htmlUrl = interactionDto.getHtmlUrl();
            if (htmlUrl == null) {
                htmlUrl = "";
            }
            String htmlUrlValue = htmlUrl;
            Float topOffset = interactionDto.getTopOffset();
            // Absent offsets and relative sizes each become 0.0f, so a DTO without these fields
            // yields all-zero geometry.
            float topOffsetValue = topOffset != null ? topOffset.floatValue() : 0.0f;
            Float startOffset = interactionDto.getStartOffset();
            float startOffsetValue = startOffset != null ? startOffset.floatValue() : 0.0f;
            Float relativeHeight = interactionDto.getRelativeHeight();
            float relativeHeightValue = relativeHeight != null ? relativeHeight.floatValue() : 0.0f;
            Float relativeWidth = interactionDto.getRelativeWidth();
            float relativeWidthValue = relativeWidth != null ? relativeWidth.floatValue() : 0.0f;
            String designOverrides = interactionDto.getDesignOverrides();
            String designOverridesValue = designOverrides == null ? "" : designOverrides;
            String initData = interactionDto.getInitData();
            String initDataValue = initData == null ? "" : initData;
            BlazeDatabase blazeDatabaseInstance = BlazeDatabase.Companion.instance();
            if (blazeDatabaseInstance != null) {
                InteractionStatusDao interactionStatusDao = blazeDatabaseInstance.getInteractionStatusDao();
                if (interactionStatusDao != null) {
                    String id2 = interactionDto.getId();
                    // A null id is queried as the empty string, which matches the empty id placed
                    // in the model.
                    String interactionId = id2 != null ? id2 : "";
                    // The cast expects the concrete InteractionStatusDaoImpl, because the query
                    // needs its database field.
                    InteractionStatusDaoImpl interactionStatusDaoImpl = (InteractionStatusDaoImpl) interactionStatusDao;
                    // Read the stored interacted value for this interaction, if any
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT interacted_value FROM interactions_status WHERE interaction_id == ?",
                            1);
                    query.bindString(1, interactionId);
                    RoomDatabase database = interactionStatusDaoImpl.database;
                    // Room throws here if the call runs inside a suspending transaction, so this
                    // mapper must be called outside one.
                    database.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Only the first row is read. No row, or a SQL NULL in it, leaves the
                        // value null.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            interactionValueByInteractionId = cursor.getString(0);
                        }
                    } finally {
                        // Both steps sit in finally, so the pooled RoomSQLiteQuery is released and
                        // the cursor closed even when reading throws.
                        cursor.close();
                        query.release();
                    }
                }
            }
            interactionModel = new InteractionModel(idValue, typeValue, htmlUrlValue, topOffsetValue, startOffsetValue, relativeHeightValue, relativeWidthValue, designOverridesValue, initDataValue, interactionValueByInteractionId);
        }
        return interactionModel;
    }
}
