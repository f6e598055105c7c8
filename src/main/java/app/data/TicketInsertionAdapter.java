package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.TicketTable;

/**
 * Binds a TicketTable to the insert statement; an id of 0 lets the table generate the key, and a
 * row with an existing id is replaced.
 */
public final class TicketInsertionAdapter extends EntityInsertionAdapter<TicketTable> {
    public TicketInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TicketTable value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTicketId());
        statement.bindLong(3, value.getSendTime());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `TicketTableName` (`id`,`ticketId`,`sendTime`) VALUES (nullif(?, 0),?,?)";
    }
}
