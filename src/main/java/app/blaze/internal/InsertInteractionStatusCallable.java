/*
 * Callable that inserts one InteractionStatus through the DAO's insertion adapter inside a
 * database transaction and returns the new row id.
 */
package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;

import com.ixsafen.blazesdk.interactions.models.local.InteractionStatus;

import java.util.concurrent.Callable;

public final class InsertInteractionStatusCallable implements Callable<Long> {
    public final InteractionStatusDaoImpl dao;
    public final InteractionStatus status;

    public InsertInteractionStatusCallable(InteractionStatusDaoImpl dao, InteractionStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public final Long call() {
        InteractionStatusDaoImpl dao = this.dao;
        dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<InteractionStatus> entityInsertionAdapter = dao.insertionAdapter;
            InteractionStatus interactionStatus = this.status;
            long rowId = entityInsertionAdapter.insertAndReturnId(interactionStatus);
            // The transaction is marked successful only after the insert returns. If
            // insertAndReturnId throws, endTransaction in the finally block rolls the work back
            // and the exception propagates.
            dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            dao.database.endTransaction();
        }
    }
}
